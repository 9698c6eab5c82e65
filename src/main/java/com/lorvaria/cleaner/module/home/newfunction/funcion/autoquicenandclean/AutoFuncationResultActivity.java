package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean;

import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

/** The result page of the auto functions. */
public class AutoFuncationResultActivity extends NewResultPageActivity {
}
