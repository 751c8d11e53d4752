package com.example.sxzd.Active;

import android.content.Intent;

import com.example.sxzd.Model.Result1;

/**
 * The subject-choice assessment: first the interest in each subject (ceping/xuankequestion mid
 * "1", saved by xuankeoxqupdate), then the major inclination (mid "2", xuankezyqxupdate); the
 * interest answers are then scored (xuankescore) and the result opens.
 */
public class xuankeceping_detailActivity extends QuizActivity {
    private String interest;

    @Override
    protected String title() {
        return "高中选科测评";
    }

    @Override
    protected void start() {
        mlogincontroller.sendAsynMessage(303, "1");
    }

    @Override
    protected void answered(String letters) {
        String uid = String.valueOf(loginResult.getId());
        if (interest == null) {
            interest = letters;
            mlogincontroller.sendAsynMessage(305, letters, uid);
        } else {
            mlogincontroller.sendAsynMessage(307, letters, uid);
        }
    }

    @Override
    protected void onReply(int what, Result1 result) {
        switch (what) {
            case 304:
                showQuestions(result.getData());
                break;
            case 306:
                mlogincontroller.sendAsynMessage(303, "2");
                break;
            case 308:
                mlogincontroller.sendAsynMessage(309, String.valueOf(loginResult.getId()), interest, "1");
                break;
            case 310:
                startActivity(new Intent(getApplicationContext(), cepingjieguoActivity.class).putExtra("type", "1"));
                finish();
                break;
        }
    }
}
