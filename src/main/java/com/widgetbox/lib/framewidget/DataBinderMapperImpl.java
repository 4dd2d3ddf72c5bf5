package com.widgetbox.lib.framewidget;

import app.databinding.EmptyBinderMapper;

/**
 * The data-binding mapper of the com.widgetbox.lib.framewidget module.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {
}
