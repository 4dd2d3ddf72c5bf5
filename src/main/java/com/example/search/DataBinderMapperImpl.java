package com.example.search;

import app.databinding.EmptyBinderMapper;

/**
 * The data-binding mapper of the com.example.search module.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {
}
