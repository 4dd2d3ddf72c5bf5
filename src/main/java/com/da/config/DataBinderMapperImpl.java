package com.da.config;

import app.databinding.EmptyBinderMapper;

/**
 * The data-binding mapper of the com.da.config module.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {
}
