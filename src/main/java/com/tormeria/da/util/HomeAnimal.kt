/*
 * Builds the slide-in and slide-out TranslateAnimations for ivVip and llVipBottom and records in
 * two companion flags whether each one is running. Both functions only create and return the
 * animation, so the caller has to start it on a view. The listeners set the matching flag when the
 * animation starts and clear it when it ends.
 */
package com.tormeria.da.util

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout

class HomeAnimal {


    companion object {
        /**
         * Shared across all callers: true between onAnimationStart and onAnimationEnd of the
         * latest show or hide animation.
         */
        var animationShow = false
        var animationHide = false
        /**
         * Returns an animation that moves the view in from one of its own widths to the right
         * (fromX 1.0 relative to self) to its laid-out position over 300 ms.
         */
        fun showAnimal(ivVip: ImageView): TranslateAnimation {
            //属性动画
            val ivVipX = ObjectAnimator.ofFloat(ivVip, "scaleX", 1.0f, 1.1f, 1f)
            val ivVipY = ObjectAnimator.ofFloat(ivVip, "scaleY", 1.0f, 1.1f, 1f)
            ivVipX.repeatCount = -1
            ivVipY.repeatCount = -1

            //动画
            val translateAnimation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f
            )
            translateAnimation.repeatMode = TranslateAnimation.REVERSE
            translateAnimation.duration = 300
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    animationShow = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    animationShow = false

                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            return translateAnimation
        }

        /**
         * Mirror of showAnimal: moves the view from its laid-out position to one of its own widths
         * to the right over 300 ms.
         */
        fun hideAnimal(llVipBottom: LinearLayout): TranslateAnimation {
            val translateAnimation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f
            )
            translateAnimation.repeatMode = TranslateAnimation.REVERSE
            translateAnimation.duration = 300
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    animationHide = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    animationHide = false
                    // Hiding the layout when the slide ends stops it from showing again at its
                    // original place once the animation no longer applies; INVISIBLE still keeps
                    // its space in the layout.
                    llVipBottom.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            return translateAnimation
        }
    }
}
