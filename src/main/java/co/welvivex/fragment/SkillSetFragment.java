/*
 * Shows the user's skill sets in a drag-and-drop list sorted by sequence. The list is reloaded
 * when the view is built, when updateView is called and after the add-skill screen returns.
 * Dragging an item to a new slot sends that skill's new position to the server. On success an
 * EditProfileActivity host is marked as edited, and on failure the server's order is reloaded. The
 * save button runs update and then replaces this fragment with RegisterStepThreeFragment, and a
 * "mode" argument hides that button and the dot row.
 */
package co.welvivex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.welvivex.R;
import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.activity.EditProfileActivity;
import co.welvivex.adapter.GetLinksDragItemAdapter;
import co.welvivex.databinding.FragmentSkillSetBinding;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.SkillSet;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.SnackBarUtils;

import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SkillSetFragment extends CustomsFragment implements View.OnClickListener, CustomsFragment.OnupdateCallback {
    FragmentSkillSetBinding binding;
    /**
     * Null unless the arguments hold a "mode" key. Any value it holds, 0 included, hides the save
     * and dot views.
     */
    private Integer mode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSkillSetBinding.inflate(inflater, container, false);
        if (getArguments() != null && getArguments().containsKey("mode")) {
            mode = getArguments().getInt("mode");
        }
        if (mode != null) {
            binding.btnSave.setVisibility(View.GONE);
            binding.llDot.setVisibility(View.GONE);
        }
        initInstance();
        return binding.getRoot();
    }

    private void initInstance() {
        // The load starts before the listeners are set. The list adapter is only attached when the
        // load succeeds.
        getUserSkillSet();
        initEvent();
    }

    private void getUserSkillSet() {
        ApiManager.getSkillSet(new ApiManagerListener.onGetCallback<List<SkillSet>>() {
            @Override
            public void beforeQuery() {
                mDialog.setShowDialog(true);
            }

            @Override
            public void done() {
                mDialog.setShowDialog(false);
            }


            @Override
            public void success(List<SkillSet> skillSets) {
                if (skillSets.size() > 0) {
                    // Sorts ascending by sequence, so sequences 3, 1, 2 are listed as 1, 2, 3.
                    Collections.sort(skillSets, new Comparator<SkillSet>() {
                        @Override
                        public int compare(SkillSet o1, SkillSet o2) {
                            return o1.getSequence() == o2.getSequence() ? 0 : o1.getSequence() < o2.getSequence() ? -1 : 1;
                        }
                    });
                }
                // The rank header is visible only when at least one skill came back.
                if (skillSets.size() == 0) {
                    binding.tvHeaderRank.setVisibility(View.GONE);
                } else {
                    binding.tvHeaderRank.setVisibility(View.VISIBLE);
                }
                // Each load builds a new adapter over the returned list and replaces the previous
                // one. The cast needs the callback to deliver an ArrayList.
                GetLinksDragItemAdapter listAdapter = new GetLinksDragItemAdapter(SkillSetFragment.this, (ArrayList<SkillSet>) skillSets, R.layout.item_skill_set, R.id.llSelect, true);
                binding.dragListView.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.dragListView.setAdapter(listAdapter, true);
                binding.dragListView.setDragEnabled(true);
                binding.dragListView.setCustomDragItem(null);
            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(binding.rootView, message, Snackbar.LENGTH_SHORT);
            }
        });
    }

    public static SkillSetFragment newInstance() {

        Bundle args = new Bundle();
        SkillSetFragment fragment = new SkillSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SkillSetFragment newInstance(Bundle bundle) {
        SkillSetFragment fragment = new SkillSetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void updateView() {
        getUserSkillSet();
    }

    @Override
    public void onClick(View view) {
        // update takes no callback, so the move to the next step does not wait for its result.
        if (view == binding.btnSave) {
            if (validate()) {
                update();
                setFragment(getFragmentManager(), RegisterStepThreeFragment.newInstance());
            }
        } else if (view == binding.btnAddSkill) {
            IntentsUtils.openAddSkillSet(this);
        }
    }

    private boolean validate() {
        String errorMsg = null;

        if (errorMsg != null) {
            SnackBarUtils.showSnackbar(binding.rootView, errorMsg, Snackbar.LENGTH_SHORT);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only an EditProfileActivity host is told that the profile changed. With any other host this
     * does nothing.
     */
    private void updateisEdit() {
        if (getActivity() instanceof EditProfileActivity) {
            ((EditProfileActivity) getActivity()).setEdit(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initEvent() {
        binding.btnSave.setOnClickListener(this);
        binding.btnAddSkill.setOnClickListener(this);

        binding.dragListView.setDragListListener(new DragListView.DragListListener() {
            // Set at drag start and read at drag end. This listener has one such field, so it
            // tracks one drag at a time.
            private SkillSet holdSkillSet;

            @Override
            public void onItemDragStarted(int position) {
                // The item is taken from the adapter list at the start position so that the end
                // handler can send its id.
                holdSkillSet = (SkillSet) binding.dragListView.getAdapter().getItemList().get(position);
            }

            @Override
            public void onItemDragging(int itemPosition, float x, float y) {

            }

            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                // A drop back on the starting slot sends nothing.
                if (fromPosition != toPosition) {
                    // Server sequence is 1-based
                    ApiManager.moveSkillSetTo(holdSkillSet.getId(), toPosition + 1, new ApiManagerListener.onSaveCallback() {
                        @Override
                        public void beforeQuery() {
                        }

                        @Override
                        public void done() {
                        }

                        @Override
                        public void success() {
                            // On success the list already shows the dropped order, so it is not
                            // reloaded.
                            updateisEdit();
                            SnackBarUtils.showSnackbar(binding.rootView, "move success", Snackbar.LENGTH_SHORT);
                        }

                        @Override
                        public void error(String errorCode, String message) {
                            SnackBarUtils.showSnackbar(binding.rootView, message, Snackbar.LENGTH_SHORT);
                            // The list shows the server's order again instead of the refused one.
                            getUserSkillSet();
                        }
                    });
                }
            }
        });
    }

    /**
     * Both save and updateCallback end in updateUserPercentage.
     */
    private void save() {
        ApiManager.updateUserPercentage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with RESULT_OK is handled. Any other return leaves the list and the
        // edit flag untouched.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            updateisEdit();
            // isEmptyRole wins if both extras are present, and in that case the list is not
            // reloaded.
            if (data != null && data.hasExtra("isEmptyRole")) {
                SnackBarUtils.showSnackbar(binding.rootView, "This Posion not has any Role", Snackbar.LENGTH_SHORT);
            } else if (data != null && data.hasExtra("skill_set_result")) {
                // The code picks the message: 1 for add, 3 for update, 2 for delete. Any other
                // value, including the default 0, still reloads the list but shows an empty
                // snackbar.
                int result = data.getIntExtra("skill_set_result", 0);
                getUserSkillSet();

                String msg = "";
                if (result == 1) {
                    msg = "add skill success";
                } else if (result == 3) {
                    msg = "update skill success";
                } else if (result == 2) {
                    msg = "delete skill success";
                }
                SnackBarUtils.showSnackbar(binding.rootView, msg, Snackbar.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void update() {
        save();
    }

    @Override
    public void updateCallback(OnTaskDone task) {
        // task.done is called as soon as updateUserPercentage returns. Nothing here waits for a
        // result from that call.
        ApiManager.updateUserPercentage();
        task.done();
    }
}
