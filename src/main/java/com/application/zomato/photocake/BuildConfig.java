package com.application.zomato.photocake;

/**
  Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
