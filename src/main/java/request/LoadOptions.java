package request;

import com.bumptech.glide.request.RequestOptions;

/** The options of image loads that the program asks for. */
public class LoadOptions extends RequestOptions {
}
