/*
 * Empty app-level Glide module; the @GlideModule annotation lets Glide's annotation processor
 * generate the app API.
 */
package com.jz.community.basecomm.glideConfig;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class GlideConfigModule extends AppGlideModule {
}
