/*
 * ButterKnife binding for OnBoardingMainSkillFragment. The constructor finds fabBtnAdd in the
 * source view and stores it in the fragment, and unbind clears both that field and the link to the
 * fragment.
 */
package co.welvivex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.welvivex.R;

public class OnBoardingMainSkillFragment_ViewBinding implements Unbinder {
    private OnBoardingMainSkillFragment target;

    @UiThread
    public OnBoardingMainSkillFragment_ViewBinding(OnBoardingMainSkillFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a
        // FloatingActionButton, and the field description is used in that error message.
        target.fabBtnAdd = Utils.findRequiredViewAsType(source, R.id.fabBtnAdd, "field 'fabBtnAdd'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnBoardingMainSkillFragment target = this.target;
        // Because target is cleared just below, a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fabBtnAdd = null;
    }
}
