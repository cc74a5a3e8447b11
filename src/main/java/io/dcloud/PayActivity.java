/*
 * Screen where the user picks a payment type and pays. It is launched through the static
 * startActivity, which stores the launching activity, token and user id in static fields that
 * onCreate reads. onCreate builds a PayUtil from the token, shows a progress dialog and requests
 * payment types; mRunnable fills the grid when they arrive. Submit asks PayParameter for a sign
 * for the chosen type, then calls PayUtil.pay with the updated token. The screen closes on a
 * com.pay.close local broadcast, on cancel, on any pause after a sign, or 2.5 seconds after an
 * exception that follows a sign.
 */
package io.dcloud;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import sdk.pay.PayUtil;
import sdk.pay.listener.PayGetPayTypeListener;
import sdk.pay.listener.PayUtilCallBack;
import sdk.pay.model.PayTypeModel;
import sdk.pay.model.TokenParam;

public class PayActivity extends Activity implements PayUtilCallBack {
    private GridView mGridView;
    private PayUtil mPayUtil;
    private PayTypeGridviewAdapter mAdapter;
    /**
     * Grid position of the chosen payment type. -1 means none, which lets mRunnable pick a default
     * and makes submit refuse.
     */
    private int mCheckedId = -1;
    private TextView mPayName, mPayPrice;
    private PayParameter mPayParameter;
    protected Dialog mProgressDialog;
    /**
     * Static so that startActivity can hand these to the instance it launches; onCreate reads
     * them, so they must be set before the activity starts.
     */
    private static Activity mActivity;
    private static TokenParam mTokenParam;
    /**
     * Set once a sign has been obtained and pay started; onPause then finishes the screen, and
     * onPayException schedules a delayed finish.
     */
    private boolean mPaySucceed;
    private Toast mToast;
    private Handler mHandler = new Handler();
    private static final int FINISH = 1;
    private static String uid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(io.dcloud.asdasd.R.layout.pay_layout);
        mPayParameter = new PayParameter();
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        mAdapter = new PayTypeGridviewAdapter(this, new ArrayList<PayTypeModel>());
        // Built from the static token, so starting this activity without startActivity leaves
        // mTokenParam null and fails here; PayUtil receives the launching activity, not this one.
        mPayUtil = new PayUtil(mActivity, mTokenParam.getP1_appid(), mTokenParam.getKey(), mTokenParam.getVector(), this, true);
        // Stays up until payment types arrive in mRunnable or the screen pauses.
        mProgressDialog = ProgressDialog.show(PayActivity.this, "", getString(io.dcloud.asdasd.R.string.init_tips), false, true, null);
        mPayUtil.getPayType(getTokenParam(), new PayGetPayTypeListener() {// 获取支付类型
            @Override
            public void onPayDataResult() {
                // runOnUiThread makes the grid update run on the UI thread, whatever thread
                // reports the result.
                runOnUiThread(mRunnable);
            }
        });
        initView();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new layout has a fresh GridView with no adapter, so the existing adapter, with its
        // list and selection, is attached again for the new orientation.
        setContentView(io.dcloud.asdasd.R.layout.pay_layout);
        initView();
        mAdapter.Portrait(isPortrait());
        mGridView.setAdapter(mAdapter);
    }

    /**
     * 竖屏：true
     */
    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private void initView() {
        initWidgets();
        mPayName.setText(mTokenParam.getP17_product());
        // A money value of 10.00 is shown as 10.00元.
        mPayPrice.setText(String.format("%s元", mTokenParam.getP3_money()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pay.close");
        // Any local broadcast with action com.pay.close finishes this screen.
        localBroadcastManager.registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismiss();
        // Once a sign has been obtained, any pause closes this screen for good.
        if (mPaySucceed) {
            finish();
        }
    }

    /**
     * 统一进入支付公用Act
     */
    public static void startActivity(Activity activity, TokenParam params, String userId) {
        Intent intent = new Intent(activity, PayActivity.class);
        // Written before the intent is sent because onCreate reads them; a second launch
        // overwrites them for every instance.
        mActivity = activity;
        mTokenParam = params;
        uid = userId;
        activity.startActivity(intent);
    }

    private TokenParam getTokenParam() {
        return mTokenParam;
    }

    /**
     * 初始化布局，并绑定点击事件
     */
    private void initWidgets() {
        mPayName = findViewById(io.dcloud.asdasd.R.id.junpay_TextView_name);
        mPayPrice = findViewById(io.dcloud.asdasd.R.id.junpay_TextView_price);
        mGridView = findViewById(io.dcloud.asdasd.R.id.junpay_listview);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCheckedId = position;
                mAdapter.selectItem(mCheckedId);
            }
        });
        findViewById(io.dcloud.asdasd.R.id.junpay_button_submit).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                mProgressDialog = ProgressDialog.show(PayActivity.this, "", getString(io.dcloud.asdasd.R.string.pay_info), false, true, null);
                // Submit needs a chosen type. The sign request uses the current order's money,
                // number and time, plus the user id from startActivity.
                if (mCheckedId >= 0) {
                    final String typeId = getTypeId(mCheckedId);
                    mPayParameter.setPaySignListener(new PayParameter.PaySignCallback() {
                        @Override
                        public void paySign(TokenParam mTokenParam) {
                            // Replaces the static token with the one PayParameter returns, which
                            // carries the new sign, so getTokenParam passes it to pay.
                            PayActivity.mTokenParam = mTokenParam;
                            mPaySucceed = true;
                            mPayUtil.pay(typeId, getTokenParam());
                        }

                        @Override
                        public void failureSign(String msg) {
                            // On a sign failure the dialog is closed and the message shown;
                            // mPaySucceed stays false, so the screen stays open.
                            dismiss();
                            showToast(msg);
                        }
                    });
                    mPayParameter.getPaySign(PayActivity.this, mTokenParam.getP3_money(), typeId, mTokenParam.getP2_orderNumber(), mTokenParam.getP6_orderTime(), uid);
                } else {
                    Toast.makeText(PayActivity.this, "Payment has not yet chosen", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(io.dcloud.asdasd.R.id.junpay_button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaySucceed = false;
                // Posting finish with zero delay lets the click handler return before the activity
                // is torn down.
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 0);
            }
        });
    }

    private void dismiss() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 获取支付类型
     */
    private String getTypeId(int checkedId) {
        // Grid positions map directly onto PayUtil's model list, because mRunnable gives the
        // adapter that same list.
        return mPayUtil.getPayTypeModels().get(checkedId).getTypeid();
    }

    @Override
    public void onPayException(final String msg) {
        dismiss();
        // Only when pay was started after a sign. The flag is cleared so a second exception
        // schedules nothing, and the screen closes 2.5 seconds later.
        if (mPaySucceed) {
            mPaySucceed = false;
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    finish();
                }

            }, 2500);
        }
    }

    private final Runnable mRunnable = new Runnable() {
        public void run() {
            List<PayTypeModel> list = mPayUtil.getPayTypeModels();
            // With no types, the progress dialog stays up and the grid stays empty.
            if (list == null || list.size() == 0) {
                return;
            }
            dismiss();
            if (list.size() > 0) {
                mAdapter.setList(list);
                mAdapter.Portrait(isPortrait());
                // Default choice when none was made: the first type whose id is WX, otherwise 0.
                // For ALI, WX the loop sets 0, then finds WX at 1; for ALI, QQ it stays 0.
                if (mCheckedId == -1) {
                    for (PayTypeModel model : list) {
                        if ("WX".equals(model.getTypeid())) {
                            mCheckedId = list.indexOf(model);
                            break;
                        } else {
                            mCheckedId = 0;
                        }
                    }
                }
                mAdapter.selectItem(mCheckedId);
                mGridView.setAdapter(mAdapter);
            } else {
                Toast.makeText(PayActivity.this, "Did not get the payment!", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // One Toast, made in onCreate, is reused, so a new message replaces the one
                // showing.
                mToast.setText(msg);
                mToast.show();
            }
        });
    }
}
