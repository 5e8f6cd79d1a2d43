package com.velnevio.mydefaultpname.tasks;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.actionbar.factory.ActionBarFactory;
import com.velnevio.mydefaultpname.base.BaseActivity;
import com.velnevio.mydefaultpname.events.AchievementEvent;
import com.velnevio.mydefaultpname.tasks.achievements.AchievementData;
import com.velnevio.mydefaultpname.tasks.achievements.AchievementManager;
import com.velnevio.mydefaultpname.utils.ChannelNames;
import com.velnevio.mydefaultpname.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

/**
 * Shows one task (extra "taskExtra") with its answer choices; submitting records the answer once
 * as the task's achievement: "1" when right (or when the task names no right answer), "0" when
 * wrong, which also starts the task's timer.
 */
public class TaskDisplayActivity extends BaseActivity {

    TaskData task = null;
    TaskText taskText = null;
    RadioGroup answerGroup = null;
    long lastClickTime = 0;
    /**
     * Set by checkAnswer, before saveAnswer runs.
     */
    boolean answered = false;
    boolean correct = false;
    String chosenAnswer = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate because setupActionBar reads the task title.
        task = (TaskData) getIntent().getSerializableExtra("taskExtra");
        taskText = new TaskText(getConfig().getTasksText());
        super.onCreate(savedInstanceState);

        ImageView logo = (ImageView) findViewById(R.id.task_image);
        // GONE also frees the logo's space, so the title moves up when there is no logo.
        if (StringUtils.isNotEmpty(task.getLogo())) {
            imageLoader.displayImage(logo, task.getLogo());
        } else {
            logo.setVisibility(View.GONE);
        }
        TextView title = (TextView) findViewById(R.id.task_title);
        title.setText(task.getTitle());
        title.setVisibility(task.hideTitle() ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.task_description)).setText(task.getDescription());
        ((TextView) findViewById(R.id.task_points)).setText(task.getPoints() + " " + taskText.getLabel(13));

        answerGroup = (RadioGroup) findViewById(R.id.answer_group);
        String[] answers = task.getAnswerList();
        if (answers.length == 0) {
            // A task without choices (e.g. a scan-only task) is confirmed with one "done" choice.
            answers = new String[] {getString(R.string.task_answer_done)};
        }
        for (String answer : answers) {
            RadioButton button = new RadioButton(this);
            // RadioGroup tracks the checked button by id, and checkAnswer looks it up by that id.
            // Each button therefore needs its own id.
            button.setId(View.generateViewId());
            button.setText(answer);
            answerGroup.addView(button);
        }
        TextView submit = (TextView) findViewById(R.id.task_submit);
        submit.setOnClickListener(new TaskDisplayClickListener(this, submit));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.task_display;
    }

    @Override
    protected void setupActionBar() {
        // The task must already be read here, which is why onCreate reads it before
        // super.onCreate.
        actionBar = ActionBarFactory.create(16, getConference());
        actionBar.setTitle(task.getTitle());
    }

    /**
     * First answer step: reads the chosen answer and checks it against the task's right answer.
     */
    void checkAnswer() {
        answered = true;
        // Expects one choice to be checked when the submit listener calls this.
        RadioButton chosen = (RadioButton) answerGroup.findViewById(answerGroup.getCheckedRadioButtonId());
        chosenAnswer = chosen.getText().toString();
        // Both sides are trimmed and case is ignored, so " Paris" matches "paris".
        correct = StringUtils.isEmpty(task.getCorrectAnswer())
                || task.getCorrectAnswer().trim().equalsIgnoreCase(chosenAnswer.trim());
    }

    /**
     * Second answer step: stores the achievement and the task, tells the task list and closes.
     */
    void saveAnswer() {
        AchievementData achievement = new AchievementData();
        achievement.setTid(task.getId());
        achievement.setAppEventID(task.getAppEventID());
        // Uses the same "1"/"0" meaning as AchievementData.status.
        achievement.setStatus(correct ? "1" : "0");
        achievement.setAnswer(chosenAnswer);
        // Wall-clock ms since the epoch, unlike failedTime below.
        achievement.setUts(String.valueOf(System.currentTimeMillis()));
        // The record is keyed by the task id, so it belongs to this one task.
        new AchievementManager(getApplicationContext()).saveAll(Collections.singletonList(achievement));

        task.setAchievement(achievement);
        // elapsedRealtime keeps counting during sleep and ignores clock changes, so the lock timer
        // cannot be moved by changing the clock. It restarts at reboot. A right answer clears the
        // lock.
        task.setFailedTime(correct ? null : String.valueOf(SystemClock.elapsedRealtime()));
        new TaskManager(getApplicationContext()).update(task);

        Toast.makeText(this, getString(correct ? R.string.task_answer_correct : R.string.task_answer_wrong),
                Toast.LENGTH_LONG).show();
        // Lets the task list reload after the save, before this screen closes.
        EventBus.getDefault().post(new AchievementEvent(ChannelNames.ACHIEVEMENTS));
        finish();
    }
}
