package com.extra.iconshape;

import app.databinding.EmptyBinderMapper;

/**
 * The data-binding mapper of the com.extra.iconshape module.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {
}
