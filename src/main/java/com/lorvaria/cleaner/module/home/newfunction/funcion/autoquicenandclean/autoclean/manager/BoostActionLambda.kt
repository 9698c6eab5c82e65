/*
 * Opens AutoFuncationResultActivity for a boost when invoked as a no-argument function, and
 * AutoCleanManager's boost runnable calls it.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager

import android.content.Context
import android.content.Intent
import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.AutoFuncationResultActivity
import unnamed.ActivityStarter
import unnamed.StringHelper as StringCipher

/**
 * Opens the result page after a boost.
 */
internal object BoostActionLambda : Function0<Unit> {

    override fun invoke() = launchBoostResult()

    private fun launchBoostResult() {
        val context: Context? = CommonApp.getApp().getContext()
        val intent = Intent(context, AutoFuncationResultActivity::class.java)
        // The extra is 2 here, while the clean flow passes 1 under its own decoded key; a null
        // context is passed to the Intent unchanged.
        intent.putExtra(StringCipher.decode(""), 2)
        ActivityStarter.startActivity(intent)
    }
}
