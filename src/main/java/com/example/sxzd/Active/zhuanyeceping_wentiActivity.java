/*
 * Runs the assessment as a chain of controller messages on top of QuizActivity: start() asks for
 * the first question set (315), and answered() saves each finished set. onReply() routes each
 * reply by its message code. The 316 and 320 replies show questions, 318 (first set saved)
 * requests the second set with 319, and 322 (second set saved) opens the result screen.
 */
package com.example.sxzd.Active;

import android.content.Intent;

import com.example.sxzd.Model.Result1;

/**
 * The major-orientation assessment: the Holland questions (ceping/hld, saved by hldupdate), then
 * the MBTI questions (ceping/mbti, mbtiupdate); then the result opens.
 */
public class zhuanyeceping_wentiActivity extends QuizActivity {
    /**
     * Set on the first answered() call and never reset, so every later call sends the second save
     * message (321).
     */
    private boolean hollandDone;

    @Override
    protected String title() {
        return "专业取向测评";
    }

    @Override
    protected void start() {
        mlogincontroller.sendAsynMessage(315);
    }

    @Override
    protected void answered(String letters) {
        String uid = String.valueOf(loginResult.getId());
        if (!hollandDone) {
            hollandDone = true;
            // The first save also carries the user's real name and subject, and its 318 reply is
            // what triggers the request for the second set.
            mlogincontroller.sendAsynMessage(317, letters, uid, loginResult.getRealname(), loginResult.getSubject());
        } else {
            mlogincontroller.sendAsynMessage(321, letters, uid);
        }
    }

    @Override
    protected void onReply(int what, Result1 result) {
        switch (what) {
            case 316:
            case 320:
                showQuestions(result.getData());
                break;
            case 318:
                mlogincontroller.sendAsynMessage(319);
                break;
            case 322:
                // finish() removes the quiz from the back stack, so Back on the result screen does
                // not return to it.
                startActivity(new Intent(getApplicationContext(), cepingjieguoActivity.class).putExtra("type", "2"));
                finish();
                break;
        }
    }
}
