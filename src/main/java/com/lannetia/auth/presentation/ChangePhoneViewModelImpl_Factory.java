package com.lannetia.auth.presentation;

import ad.c_2;
import dn.a_2;

import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.domain.IChangePhoneUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;

/**
 * Builds ChangePhoneViewModelImpl from four dependencies. The parameter order in the constructor,
 * create and newInstance must match the view model's constructor, because the values are passed by
 * position.
 */
public final class ChangePhoneViewModelImpl_Factory implements c_2<ChangePhoneViewModelImpl> {
  /**
   * This field holds IChangePhoneUseCases even though it is named changeNumber.
   */
  private final a_2<IChangePhoneUseCases> changeNumberUseCasesProvider;

  private final a_2<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final a_2<IConfigUseCases> configUseCasesProvider;

  private final a_2<IAuthUseCases> authUseCasesProvider;

  public ChangePhoneViewModelImpl_Factory(
      a_2<IChangePhoneUseCases> changeNumberUseCasesProvider,
      a_2<IDateTimeUseCases> dateTimeUseCasesProvider,
      a_2<IConfigUseCases> configUseCasesProvider,
      a_2<IAuthUseCases> authUseCasesProvider) {
    this.changeNumberUseCasesProvider = changeNumberUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.authUseCasesProvider = authUseCasesProvider;
  }

  @Override
  public ChangePhoneViewModelImpl get() {
    // Resolves all four dependencies again on each call and returns a new view model. Nothing is
    // cached here.
    return newInstance(changeNumberUseCasesProvider.get(), dateTimeUseCasesProvider.get(), configUseCasesProvider.get(), authUseCasesProvider.get());
  }

  public static ChangePhoneViewModelImpl_Factory create(
      a_2<IChangePhoneUseCases> changeNumberUseCasesProvider,
      a_2<IDateTimeUseCases> dateTimeUseCasesProvider,
      a_2<IConfigUseCases> configUseCasesProvider,
      a_2<IAuthUseCases> authUseCasesProvider) {
    return new ChangePhoneViewModelImpl_Factory(changeNumberUseCasesProvider, dateTimeUseCasesProvider, configUseCasesProvider, authUseCasesProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding the instances can skip the
   * fields.
   */
  public static ChangePhoneViewModelImpl newInstance(IChangePhoneUseCases changeNumberUseCases,
      IDateTimeUseCases dateTimeUseCases, IConfigUseCases configUseCases,
      IAuthUseCases authUseCases) {
    return new ChangePhoneViewModelImpl(changeNumberUseCases, dateTimeUseCases, configUseCases, authUseCases);
  }
}
