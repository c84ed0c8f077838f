/*
 * A function object that yields the ShopItemDetailViewModel for an activity. Each call reads the
 * activity's ViewModelStore and creation extras. resolveViewModel then looks up or creates the
 * instance in that store, using the activity's Koin scope together with the qualifier and
 * parameters. The instance therefore lives as long as the activity's ViewModelStore.
 */
package com.pelredor.cn.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.pelredor.cn.viewmodel.ShopItemDetailViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

// Resolves the ShopItemDetailViewModel through Koin, falling back to the activity's default creation extras.
class ShopItemDetailViewModelProvider (
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ShopItemDetailViewModel {

    override fun invoke(): ShopItemDetailViewModel {

        val viewModelStore: ViewModelStore = activity.viewModelStore
        // The supplied extrasProducer takes precedence. defaultViewModelCreationExtras is used
        // only when no producer was given.
        val extras =
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras

        return resolveViewModel(
            ShopItemDetailViewModel::class, viewModelStore, extras = extras, qualifier = qualifier, scope = activity.getKoinScope(), parameters = parameters
        )
    }
}
