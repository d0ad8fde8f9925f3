/*
 * Lets the application component inject ZomatoApp; ZomatoApplicationBase calls it once from
 * onCreate.
 */
package com.application.zomato.app;

public interface ApplicationInjector {
  void inject(ZomatoApp application);
}
