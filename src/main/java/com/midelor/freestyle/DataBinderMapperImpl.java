package com.midelor.freestyle;

import app.databinding.EmptyBinderMapper;

/**
 * The data-binding mapper of the com.midelor.freestyle module.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {
}
