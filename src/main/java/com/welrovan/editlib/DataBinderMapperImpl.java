package com.welrovan.editlib;

import app.databinding.EmptyBinderMapper;

/**
 * The data-binding mapper of the com.welrovan.editlib module.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {
}
