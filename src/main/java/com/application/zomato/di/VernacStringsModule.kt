/*
 * Singleton-component Hilt module that contributes no bindings to the graph.
 */
package com.application.zomato.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class VernacStringsModule
