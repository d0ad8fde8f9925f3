package com.application.zomato.zfe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The ZFE onboarding page's state: the meal plan info its info button shows. */
class ZFEOnboardingViewModel : ViewModel() {
    val mealPlanInfoBottomData = MutableLiveData<MealPlanInfoBottomViewData>()

    fun getMealPlanInfoBottomData(): LiveData<MealPlanInfoBottomViewData> = mealPlanInfoBottomData
}
