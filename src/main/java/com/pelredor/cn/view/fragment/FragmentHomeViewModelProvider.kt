/*
 * Resolves the MainViewModel through Koin and stores it in the ViewModelStore of whichever owner
 * the producer returns when invoked.
 */
package com.pelredor.cn.view.fragment

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.pelredor.cn.viewmodel.MainViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal class FragmentHomeViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Creation extras come first from the explicit producer, then from the owner if it is a
        // ComponentActivity, and otherwise from the fragment's defaults.
        val extras = extrasProducer?.invoke() ?: (owner as? ComponentActivity)
            ?.defaultViewModelCreationExtras ?: fragment.defaultViewModelCreationExtras

        return resolveViewModel(
            MainViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
