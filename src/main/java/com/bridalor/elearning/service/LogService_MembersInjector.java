/*
 * Dagger members injector for LogService: each injectMembers call takes an ApiServiceImpl from the
 * provider and assigns it straight to the service's apiService field, which therefore can't be
 * private.
 */
package com.bridalor.elearning.service;

import com.bridalor.elearning.mvp.model.ApiServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LogService_MembersInjector implements MembersInjector<LogService> {
  private final Provider<ApiServiceImpl> apiServiceProvider;

  public LogService_MembersInjector(Provider<ApiServiceImpl> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LogService> create(Provider<ApiServiceImpl> apiServiceProvider) {
    return new LogService_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(LogService instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  // Static, so a component already holding an ApiServiceImpl can set the field without a provider.
  public static void injectApiService(LogService instance, ApiServiceImpl apiService) {
    instance.apiService = apiService;
  }
}
