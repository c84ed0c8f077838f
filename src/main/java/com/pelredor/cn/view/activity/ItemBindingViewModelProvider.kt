/*
 * Resolves an ItemBindingViewModel for an activity through Koin, scoped to the activity's
 * ViewModelStore and Koin scope. Being a () -> ItemBindingViewModel, an instance can be passed
 * wherever a lazy initializer is expected.
 */
package com.pelredor.cn.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.pelredor.cn.viewmodel.ItemBindingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ItemBindingViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?, private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ItemBindingViewModel {

    override fun invoke(): ItemBindingViewModel {
        val viewModelStore = activity.viewModelStore
        // Caller-supplied extras take precedence; when the producer is null, the activity's
        // default creation extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val koinScope = activity.getKoinScope()
        return resolveViewModel(
            ItemBindingViewModel::class, viewModelStore,
            extras = extras, qualifier = qualifier, scope = koinScope, parameters = parameters
        )
    }
}
