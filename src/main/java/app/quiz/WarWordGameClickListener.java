/*
 * Handles taps in a timed word game whose questions have three correct answers. The stored action
 * chooses the role: pause (0), resume (1), sound toggle (2), skip (3), or answer option (any other
 * value, 4 through the one-argument constructor). An answer tap compares the button text with the
 * current question's three answers, then marks the button wrong or right and disables it. Once
 * three right taps are counted, the timer stops, the question index advances, points are added and
 * a MultiTaskRunnable is posted. All game state lives in the ArmyChallengeFragment, which this
 * listener reads and writes directly.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.seltavik.ld.lang.french.R;

import app.analytics.Analytics;
import app.graphics.DrawableUtils;
import app.logging.LogUtils;
import helpers.ConsoleLog;
import app.util.AppUtils;

public final class WarWordGameClickListener implements View.OnClickListener
{
	@Override
    public final void onClick( View view )
    {
		switch ( action )
		{
			default:
				LogUtils.appendStringAndPrint( LogUtils.builderOf( "WarWordGameFragment after replace nbsp :- ", ( (TextView) view ).getText().toString().replaceAll( "\u00A0", "" ), ", " )
						.append( fragment.currentQuestion.answers.get( 0 ).text ).append( ", " ).append( fragment.currentQuestion.answers.get( 1 ).text )
						.append( ", " ), fragment.currentQuestion.answers.get( 2 ).text, System.out );

				// Each U+00A0 is deleted rather than turned into a space before the
				// case-insensitive comparison; a tap that matches none of answers 0 to 2 counts as
				// wrong.
				if ( ! ( (TextView) view ).getText().toString().replaceAll( "\u00A0", "" ).equalsIgnoreCase( fragment.currentQuestion.answers.get( 0 ).text ) &&
					 ! ( (TextView) view ).getText().toString().replaceAll( "\u00A0", "" ).equalsIgnoreCase( fragment.currentQuestion.answers.get( 1 ).text ) &&
					 ! ( (TextView) view ).getText().toString().replaceAll( "\u00A0", "" ).equalsIgnoreCase( fragment.currentQuestion.answers.get( 2 ).text ) )
				{
					// Only an enabled view adds a wrong attempt, so a button already marked wrong
					// is not counted twice.
					if ( view.isEnabled() ) ++fragment.wrongAttempts;

					view.setBackgroundResource( R.drawable.incorrect_option );
					( (TextView) view ).setTextColor( fragment.activity.getResources().getColor( R.color.white ) );
					view.setEnabled( false );
					fragment.wrongAttemptsView.setText( "" + fragment.wrongAttempts );
					fragment.hintView.setVisibility( View.VISIBLE );

					if ( fragment.soundEnabled ) fragment.soundPlayer.play( R.raw.wrong );
					AppUtils.showWrongFeedback( fragment.hintView );
					fragment.scoreView.setText( "" + Math.round( fragment.scoreCounter.getTotalScore() ) );

					break;
				}

				if ( fragment.soundEnabled ) fragment.soundPlayer.play( R.raw.right );

				// selectedOption counts correct taps; disabling the button stops the same right
				// answer from being counted again.
				++fragment.selectedOption;
				view.setBackgroundResource( R.drawable.correct_option );
				( (TextView) view ).setTextColor( fragment.activity.getResources().getColor( R.color.white ) );
				view.setEnabled( false );

				// Example: the third distinct correct tap makes selectedOption 3 and ends the
				// question; the first two taps only mark their buttons.
				if ( fragment.selectedOption != 3 ) break;

				AppUtils.stopTimer( fragment.gameTimer );
				++fragment.questionIndex;
				// Points depend on totalTime and the length of the question's name, and are added
				// after the timer has stopped.
				fragment.scoreCounter.addPoints( fragment.totalTime, fragment.currentQuestion.name.length() );
				new Handler().postDelayed( new MultiTaskRunnable(this, 9), 1000 );

				break;
			case 0:
				AppUtils.stopTimer( fragment.gameTimer );
				fragment.paused = true;
				fragment.transparentView.setVisibility( View.VISIBLE );
				fragment.resumeButton.setVisibility( View.VISIBLE );
				Analytics.logEvent( fragment.activity, "game_pause_button_clicked" );

				break;
			case 1:
				fragment.transparentView.setVisibility( View.INVISIBLE );
				fragment.pausedView.setVisibility( View.INVISIBLE );
				fragment.resumeButton.setVisibility( View.INVISIBLE );

				fragment.paused = false;
				AppUtils.startTimer( fragment.gameTimer );
				Analytics.logEvent( fragment.activity, "game_resume_button_clicked" );

				break;
			case 2:
				// Flips soundEnabled, which the answer branch checks before playing a sound, and
				// shows the matching button image.
				if ( fragment.soundEnabled )
				{
					fragment.soundEnabled = false;
					fragment.soundButton.setBackground( DrawableUtils.getDrawable( fragment.activity.getBaseContext(), R.drawable.btn_sound_off ) );
				}
				else
				{
					fragment.soundEnabled = true;
					fragment.soundButton.setBackground( DrawableUtils.getDrawable( fragment.activity.getBaseContext(), R.drawable.btn_sound_on ) );
				}

				Analytics.logEvent( fragment.activity, "game_sound_button_clicked" );

				break;
			case 3:
				Analytics.logEvent( fragment.activity, "game_skip_button_clicked" );

				// Record the skipped question with its answers, marked as not answered correctly
				if ( fragment.gameType == 0 ) fragment.answerDetails.set( fragment.questionIndex, fragment.scoreCardAnswer + fragment.currentQuestion.answers.get( 0 ).text + ", " + fragment.currentQuestion.answers.get( 1 ).text + ", " + fragment.currentQuestion.answers.get( 2 ).text + "|false" );

				else if ( fragment.gameType == 1 ) fragment.answerDetails.set( fragment.questionIndex, fragment.currentQuestion.clues.get( 0 ).text + " words from '" + fragment.currentQuestion.name + "' category -|" + fragment.currentQuestion.answers.get( 0 ).text + ", " + fragment.currentQuestion.answers.get( 1 ).text + ", " + fragment.currentQuestion.answers.get( 2 ).text + "|false" );

				else fragment.answerDetails.set( fragment.questionIndex, "'" + fragment.currentQuestion.name + "' in " + fragment.questionText + " called |" + fragment.currentQuestion.answers.get( 0 ).text + ", " + fragment.currentQuestion.answers.get( 1 ).text + ", " + fragment.currentQuestion.answers.get( 2 ).text + "|false" );

				// The detail was stored at questionIndex before the index advances, so it lands in
				// the skipped question's slot; this branch adds no points.
				AppUtils.stopTimer( fragment.gameTimer );
				++fragment.questionIndex;
				fragment.scoreView.setText( "" + Math.round( fragment.scoreCounter.getTotalScore() ) );
				fragment.showNextQuestion();

				break;
		}
	}

	public final ArmyChallengeFragment fragment;
	/**
	 * Not final, so it can change after construction; it selects the onClick branch.
	 */
	public int action;
	/**
	 * Defaults action to 4, which falls to the answer-checking branch.
	 */
	public WarWordGameClickListener( ArmyChallengeFragment fragment ) { this( fragment, 4 ); }

	public WarWordGameClickListener( ArmyChallengeFragment fragment, int i )
	{
		action = i;
		this.fragment = fragment;
	}

}
