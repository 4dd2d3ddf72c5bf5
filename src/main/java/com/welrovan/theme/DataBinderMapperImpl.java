package com.welrovan.theme;

import app.databinding.EmptyBinderMapper;

/**
 * The data-binding mapper of the com.welrovan.theme module.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {
}
