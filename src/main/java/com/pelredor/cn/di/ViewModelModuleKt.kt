/*
 * Declares two Koin modules that register ViewModel constructors so screens can obtain them
 * through Koin's ViewModel lookup. Each viewModelOf entry passes a constructor reference, and Koin
 * fills every constructor parameter from other definitions when an instance is requested, so each
 * parameter type needs a definition in some loaded module. Both modules register their entries the
 * same way; the split only groups them and changes nothing about lifetime.
 */
package com.pelredor.cn.di

import com.pelredor.cn.viewmodel.AnnounceViewModel
import com.pelredor.cn.viewmodel.ApplyRefundViewModel
import com.pelredor.cn.viewmodel.BidingAllViewModel
import com.pelredor.cn.viewmodel.BidingLoseViewModel
import com.pelredor.cn.viewmodel.BidingOverPricedViewModel
import com.pelredor.cn.viewmodel.BidingRecordViewModel
import com.pelredor.cn.viewmodel.BidingTopViewModel
import com.pelredor.cn.viewmodel.BidingWaitViewModel
import com.pelredor.cn.viewmodel.CaseClosedViewModel
import com.pelredor.cn.viewmodel.CreateShipOrderDetailViewModel
import com.pelredor.cn.viewmodel.DeleteAccountViewModel
import com.pelredor.cn.viewmodel.DeleteFavoriteItemViewModel
import com.pelredor.cn.viewmodel.DeliverManagementViewModel
import com.pelredor.cn.viewmodel.DeliverNoticedStep1ViewModel
import com.pelredor.cn.viewmodel.DeliverReadyViewModel
import com.pelredor.cn.viewmodel.DepositAliPayViewModel
import com.pelredor.cn.viewmodel.DepositViewModel
import com.pelredor.cn.viewmodel.FavoriteItemViewModel
import com.pelredor.cn.viewmodel.ItemBindingViewModel
import com.pelredor.cn.viewmodel.MainViewModel
import com.pelredor.cn.viewmodel.MyMessageViewModel
import com.pelredor.cn.viewmodel.NoticedShipViewModel
import com.pelredor.cn.viewmodel.OverSeaDeliveredViewModel
import com.pelredor.cn.viewmodel.OverSeaReceivedViewModel
import com.pelredor.cn.viewmodel.PurchaseNotesOnBindingModel
import com.pelredor.cn.viewmodel.QuestionListViewModel
import com.pelredor.cn.viewmodel.RealNameAuthenticationViewModel
import com.pelredor.cn.viewmodel.SearchKeywordResultViewModel
import com.pelredor.cn.viewmodel.SearchKeywordViewModel
import com.pelredor.cn.viewmodel.SecondPaymentViewModel
import com.pelredor.cn.viewmodel.ShippingFeeChangesViewModel
import com.pelredor.cn.viewmodel.ShopItemDetailViewModel
import com.pelredor.cn.viewmodel.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The order of entries has no effect. Each class appears once across both modules, so no type has
 * two clashing definitions. An instance is created on the first request from a ViewModelStoreOwner
 * and is reused by that owner until it is cleared.
 */
val activityViewModelModule = module {
    viewModelOf(::AnnounceViewModel)
    viewModelOf(::SearchKeywordResultViewModel)
    viewModelOf(::SearchKeywordViewModel)
    viewModelOf(::BidingLoseViewModel)
    viewModelOf(::BidingRecordViewModel)
    viewModelOf(::QuestionListViewModel)
    viewModelOf(::DeliverNoticedStep1ViewModel)
    viewModelOf(::ShippingFeeChangesViewModel)
    viewModelOf(::MyMessageViewModel)
    viewModelOf(::MainViewModel)
    viewModelOf(::DeliverManagementViewModel)
    viewModelOf(::ShopItemDetailViewModel)
    viewModelOf(::ApplyRefundViewModel)
    viewModelOf(::SplashViewModel)
    viewModelOf(::ItemBindingViewModel)
    viewModelOf(::PurchaseNotesOnBindingModel)
    viewModelOf(::CreateShipOrderDetailViewModel)
    viewModelOf(::DeleteAccountViewModel)
    viewModelOf(::RealNameAuthenticationViewModel)
    viewModelOf(::BidingAllViewModel)
    viewModelOf(::BidingWaitViewModel)
    viewModelOf(::BidingOverPricedViewModel)
    viewModelOf(::BidingTopViewModel)
}

/**
 * This module uses the same viewModelOf call as the one above, so a fragment gets a ViewModel
 * scoped to whichever owner it asks Koin to use, such as its activity or itself.
 */
val fragmentViewModelModule = module {
    viewModelOf(::FavoriteItemViewModel)
    viewModelOf(::DeleteFavoriteItemViewModel)
    viewModelOf(::OverSeaReceivedViewModel)
    viewModelOf(::NoticedShipViewModel)
    viewModelOf(::SecondPaymentViewModel)
    viewModelOf(::DeliverReadyViewModel)
    viewModelOf(::OverSeaDeliveredViewModel)
    viewModelOf(::CaseClosedViewModel)
    viewModelOf(::DepositViewModel)
    // A new ViewModel needs one line here or in the module above; a class listed in neither module
    // cannot be resolved when a screen asks for it.
    viewModelOf(::DepositAliPayViewModel)
}
