package com.android.wallpaper;

import app.databinding.EmptyBinderMapper;

/**
 * The data-binding mapper of the com.android.wallpaper module.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {
}
