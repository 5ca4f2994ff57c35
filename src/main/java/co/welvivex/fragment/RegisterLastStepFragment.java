/*
 * Last registration screen, built with data binding: when its view is made it asks the server for
 * the user's current opportunity, checks the matching radio button, and wires the save, salary and
 * radio controls. Radio changes are sent at once through ApiManager.updateOpportunity, and save
 * closes the host activity and calls ApiManager.updateUserPercentage.
 */
package co.welvivex.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.databinding.FragmentRegisterLastStepBinding;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.Opportunity;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.IntentsUtils;

public class RegisterLastStepFragment extends CustomsFragment{

    /**
     * Holds the inflated layout's views; set in onCreateView and read by the listeners and the
     * server callback.
     */
    private FragmentRegisterLastStepBinding binding;

    public RegisterLastStepFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRegisterLastStepBinding.inflate(inflater,container,false);
        initInstance();
        return binding.getRoot();
    }

    public static RegisterLastStepFragment newInstance() {
        // An empty Bundle, so getArguments is non-null even with no options.
        Bundle args = new Bundle();

        RegisterLastStepFragment fragment = new RegisterLastStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static RegisterLastStepFragment newInstance(Bundle args) {

        // The given bundle is stored as is, null included.
        RegisterLastStepFragment fragment = new RegisterLastStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initInstance(){
        // The fetch starts before the listeners are set; if its answer arrives after initEvent,
        // the setChecked below fires the radio listener and sends the same id straight back.
        getUserOpportunity();

        initEvent();
    }

    private void getUserOpportunity(){

        ApiManager.getOpportunity(new ApiManagerListener.onGetCallback<Opportunity>() {
            @Override
            public void beforeQuery() {

            }

            @Override
            public void success(Opportunity opportunity) {

                // Ids map 1 to rbActive, 2 to rbOpen and 3 to rbNotLooking; any other id leaves
                // the group as the layout set it.
                switch (opportunity.getId()){
                    case 1 : {
                        binding.rbActive.setChecked(true);
                    }break;
                    case 2 : {
                        binding.rbOpen.setChecked(true);
                    }break;
                    case 3 : {
                        binding.rbNotLooking.setChecked(true);
                    }break;
                }
            }

            @Override
            public void done() {

            }

            @Override
            public void error(String errorCode, String message) {

            }
        });
    }

    @Override
    public void updateView() {

    }

    private void initEvent(){
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateUserInfo();
            }
        });

        binding.flSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentsUtils.openEditSalary(RegisterLastStepFragment.this);
            }
        });


        binding.radioGroupOpportunity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Reverse of the mapping in getUserOpportunity; any other checked id, including -1
                // from a cleared group, sends 3.
                if(checkedId == binding.rbActive.getId()){

                    ApiManager.updateOpportunity(1);
                }else if(checkedId == binding.rbOpen.getId()){
                    ApiManager.updateOpportunity(2);
                }else{
                    ApiManager.updateOpportunity(3);
                }
                
            }
        });
    }

    private void updateUserInfo(){
        // Without an attached activity the save does nothing.
        if(getActivity() != null){

            // finish only schedules closing, so the update call after it still runs.
            getActivity().finish();
            ApiManager.updateUserPercentage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only the first showing.
        AnalyticSingleton.getInstance().viewRegisterStepFour();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
