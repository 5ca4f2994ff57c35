/*
 * Adds, edits or deletes one language entry of the member. Whether the memberLanguageId extra is
 * present decides the mode: edit mode sets the edit title, prefetches the record to fill the form,
 * reveals the delete button and makes save call update rather than add. The language level is
 * stored as a 1-based id and shown as a 0-based spinner position. Each successful write posts an
 * UpdateUserLanguageEvent on the default EventBus and then finishes.
 */
package co.welvivex.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.event.UpdateUserLanguageEvent;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.MemberLanguage;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.CustomsAlertDialog;

import org.greenrobot.eventbus.EventBus;

public class ViewEditLanguageActivity extends BaseActivity {
    private static final String MEMBER_LANGUAGE_ID = "memberLanguageId";

    @BindView(R.id.spinnerLanguage)
    Spinner spinnerLanguage;
    @BindView(R.id.etLanguageName)
    EditText etLanguageName;
    @BindView(R.id.btDelete)
    Button btDelete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Null means add mode. The boxed type lets absence of the extra be told apart from any int
     * value.
     */
    private Integer memberLanguageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_edit_language);
        ButterKnife.bind(this);

        // containsKey is checked first, so the field stays null when the key is missing rather
        // than taking getIntExtra's default of 0.
        if (getIntent().getExtras() != null
                && getIntent().getExtras().containsKey(MEMBER_LANGUAGE_ID)) {
            memberLanguageId = getIntent().getIntExtra(MEMBER_LANGUAGE_ID, 0);
        }
        initInstance();
        initEvent();
    }

    private void initInstance() {
        if (memberLanguageId != null) {
            toolbar.setTitle(R.string.edit_language);
        } else {
            toolbar.setTitle(R.string.add_language);
        }

        setSupportActionBar(toolbar);
        // getSupportActionBar is used without a null check here, relying on the toolbar having
        // just been set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The options come from the language_option array, and a position's index plus one is the
        // level id sent to the server.
        ArrayAdapter<CharSequence> adapter_language_exp = ArrayAdapter.createFromResource(this,
                R.array.language_option, R.layout.spinner_role_item);
        adapter_language_exp
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerLanguage.setAdapter(adapter_language_exp);

        if (memberLanguageId != null) {
            // Only in edit mode, the stored entry is loaded into the form, and the delete button
            // is revealed only once this load succeeds.
            ApiManager.getMemberLanguage(memberLanguageId, new ApiManagerListener.onGetCallback<MemberLanguage>() {
                @Override
                public void beforeQuery() {
                    getDialog().setShowDialog(true);
                }

                @Override
                public void success(MemberLanguage object) {
                    btDelete.setVisibility(View.VISIBLE);
                    etLanguageName.setText(object.getLanguage_name());
                    // Converts the 1-based level id to a spinner index, so level 3 selects
                    // position 2; the true argument animates the change.
                    spinnerLanguage.setSelection(object.getLanguage_lv_id() - 1, true);
                }

                @Override
                public void error(String code, String msg) {
                    CustomsAlertDialog.AlertError(ViewEditLanguageActivity.this, code);
                }

                @Override
                public void done() {
                    getDialog().setShowDialog(false);
                }
            });
        }
    }

    private void initEvent() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_view_edit_profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The single save action sends an update in edit mode and a new entry in add mode.
            case R.id.save:
                if (memberLanguageId != null) {
                    update();
                } else {
                    save();
                }
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void save() {
        // The name is sent as typed and the level is the spinner position plus one, so the first
        // option is sent as level 1.
        ApiManager.addMemberLanguage(etLanguageName.getText().toString(), (spinnerLanguage.getSelectedItemPosition() + 1), new ApiManagerListener.onCallback() {

            @Override
            public void beforeQuery() {
                getDialog().setShowDialog(true);
            }

            @Override
            public void success() {
                EventBus.getDefault().post(new UpdateUserLanguageEvent());
                finish();
            }

            @Override
            public void error(String code, String msg) {
                CustomsAlertDialog.AlertError(ViewEditLanguageActivity.this, code);
            }

            @Override
            public void done() {
                getDialog().setShowDialog(false);
            }
        });
    }

    private void update() {
        // Same conversion as save, with the existing entry's id identifying which record to
        // change.
        ApiManager.updateMemberLanguage(memberLanguageId, etLanguageName.getText().toString(), (spinnerLanguage.getSelectedItemPosition() + 1), new ApiManagerListener.onCallback() {

            @Override
            public void beforeQuery() {
                getDialog().setShowDialog(true);
            }

            @Override
            public void success() {
                // The event is posted before finish so listeners can reload the member's
                // languages.
                EventBus.getDefault().post(new UpdateUserLanguageEvent());
                finish();
            }

            @Override
            public void error(String code, String msg) {
                CustomsAlertDialog.AlertError(ViewEditLanguageActivity.this, code);
            }

            @Override
            public void done() {
                getDialog().setShowDialog(false);
            }
        });
    }

    /**
     * Does nothing in add mode. Of the confirm dialog's listeners, the first does nothing and the
     * second issues the delete.
     */
    public void onDelete(View view) {
        if (memberLanguageId != null) {
            CustomsAlertDialog.AlertConfirm(ViewEditLanguageActivity.this, getString(R.string.confirm_delete),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    }, new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            ApiManager.delMemberLanguage(memberLanguageId, new ApiManagerListener.onCallback() {

                                @Override
                                public void beforeQuery() {
                                    getDialog().setShowDialog(true);
                                }

                                @Override
                                public void success() {
                                    // The same update event is posted after a delete so listeners
                                    // drop the removed entry.
                                    EventBus.getDefault().post(new UpdateUserLanguageEvent());
                                    finish();
                                }

                                @Override
                                public void error(String code, String msg) {
                                    CustomsAlertDialog.AlertError(ViewEditLanguageActivity.this, code);
                                }

                                @Override
                                public void done() {
                                    getDialog().setShowDialog(false);
                                }
                            });
                        }
                    });
        }
    }
}
