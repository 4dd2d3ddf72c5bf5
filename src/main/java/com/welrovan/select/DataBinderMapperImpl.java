package com.welrovan.select;

import app.databinding.EmptyBinderMapper;

/**
 * The data-binding mapper of the com.welrovan.select module.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {
}
