package com.tortadex;

import app.databinding.EmptyBinderMapper;

/**
 * The data-binding mapper of the com.tortadex module.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {
}
