/*
 * Screen for editing an existing word's phonetic, root, rendering, similar and opposite words and
 * usage, with an optional audio recording. onCreate fills the form from localized labels, stores a
 * ContributionData with table name, timestamp and app identity, and wires the play, record, reset
 * and submit buttons to ContributeClickListener, which shares this activity's public fields.
 * startRecording leaves a running recorder, recordFile and recordState 1 for other code to stop
 * and play. onRequestPermissionsResult starts recording once permission is granted, and
 * onBackPressed and onDestroy release a recorder that is still running.
 */
package com.seltavik.ld.lang.activity;

import app.listeners.CancelClickListener;
import app.listeners.ContributeClickListener;
import app.listeners.EditWordDialogListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.seltavik.ld.lang.french.R;
import com.google.firebase.auth.FirebaseAuth;

import app.graphics.DrawableUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import q9.n_2;

import app.model.ContributionData;

import r9.h0_2;

import app.util.AppUtils;
import app.util.DatabaseHelper;

public class EditWordDialog extends ActionBarHomeActivity {
	public String wordName = "";
	public EditText wordInput;
	public EditText phoneticInput;
	public TextView titleView;
	public EditText rootInput;
	public EditText renderingInput;
	public EditText oppositeWordsInput;
	public EditText similarWordsInput;
	public EditText usageInput;
	public ToggleButton playToggle;
	public ToggleButton recordToggle;
	public Button submitButton;
	public Button resetButton;
	public String wordSetId = "";
	public String rootText = "";
	public String oppositeText = "";
	public String similarText = "";
	public String usageText = "";
	public String renderingText = "";
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
		
	public HashMap<String, String> labels;
	/**
	 * Sent back to the caller in finish under exist_contribute_counter.
	 */
	public boolean contributeCounter;
	public static final int defaultFlag = 0;
	public String tableName;
	public ContributionData contributeData;
	public Boolean audioFlag = false, audioEnabled=false;	
	/**
	 * Set by startRecording; onCreate enables the play toggle only when this is non-null, so a
	 * fresh screen starts with playback disabled.
	 */
	public File recordFile;
	public MediaRecorder recorder = null;
	public MediaPlayer player = null;
	public String audioFileName;

	public String pendingKey;

	public final FirebaseAuth auth = FirebaseAuth.getInstance();

	/**
	 * Read once when the activity is constructed and may be null then; buildRecordingKey re-reads
	 * it when it is null.
	 */
	public n_2 currentUser = auth.f;

	/**
	 * Precondition: contributeData must already exist, which onCreate ensures, or this throws a
	 * NullPointerException.
	 */
	public final String buildRecordingKey() {

		StringBuilder key = new StringBuilder();

		// key is <user id>_<item id>_<current time>

		n_2 user = currentUser;
		// A null cached user is looked up again from auth and kept once found, so later calls skip
		// the lookup.
		if (user == null) {
			user = auth.f;
			if (user != null) {
				currentUser = user;
			}
		}
		// With no user, the first part becomes the text null, so word set 42 at time 1700000000000
		// gives null_42_1700000000000.
		key.append(user == null ? null: ((h0_2) user).b.a).append("_");

		key.append(contributeData.wordSetId);
		key.append("_").append(System.currentTimeMillis());

		return key.toString();
	}

	public final void showThankYouMessage(){
		AppUtils.showMessage(EditWordDialog.this, labels.get("msgThankForContribution"));
	}

	/**
	 * Cancel and OK are handled by EditWordDialogListener under codes 3 and 4.
	 */
	public final void showRecordPermissionAlert() {
		final AlertDialog.Builder alert = new AlertDialog.Builder(EditWordDialog.this);

		alert.setTitle(labels.get("lblRecordPermissionTitle"))
				.setMessage(labels.get("lblRecordPermissionMessage"))
		.setNegativeButton(labels.get("lblCancelAlert"), new EditWordDialogListener(EditWordDialog.this, 3))
		.setPositiveButton(labels.get("lblOkAlert"), new EditWordDialogListener(EditWordDialog.this, 4))
		.show();
	}

	/**
	 * 1 means a recording is in progress; onBackPressed and onDestroy check it before touching the
	 * recorder.
	 */
	public int recordState = 0;
	public boolean permissionAsked = false;

	/**
	 * MediaRecorder needs source, format and encoder set before the output file and prepare, so
	 * these calls must keep this order.
	 */
	public final void startRecording() throws IOException {
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		File dir = getApplicationContext()
				.getExternalFilesDir(Environment.DIRECTORY_PODCASTS);

		// The millisecond time keeps each recording's prefix distinct; createTempFile adds its own
		// characters between prefix and suffix.
		audioFileName = "ldAudio" + System.currentTimeMillis();
		File audioFile;
		try {
			audioFile = File.createTempFile(audioFileName, ".3gp", dir);

			recordFile = audioFile;

		} catch (IOException e) {
			e.printStackTrace();
			recorder.release();
			recorder = null;
			return;
		}

		audioFileName = audioFileName + ".3gp";
		String outputFile = audioFile.getAbsolutePath();
		recorder.setOutputFile(outputFile);

		try {
			recorder.prepare();
		} catch (IOException e) {
			recorder.release();
			recorder = null;
			throw e;
		}

		recorder.start();
		// Set only after start succeeds, so a failed start never marks the screen as recording.
		recordState = 1;

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Portrait is forced only below Android O.
		if(Build.VERSION.SDK_INT< Build.VERSION_CODES.O)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		AppUtils.initialize();
		AppUtils.getInstance(this).trackScreen("word_edit_dialog_page");

		// With status 0 the app restarts and this screen closes before any view or field is set,
		// so every view field stays null.
		if ((AppUtils.status) == 0) {
			AppUtils.restartApp(this);
			finish();
		} else {

			getDelegate().requestWindowFeature(1);


			setContentView(R.layout.dialog_edit_word);
			if (getSupportActionBar() != null) {
				getSupportActionBar().hide();
			}
			// Labels must load before the many setText and setHint calls below, which read from
			// this map.
			labels = getLabels();

			// The same preferences file is opened by GameActivity and HelpActivity, so keys
			// written here are visible there.
			prefs = getSharedPreferences("com.seltavik.ld.lang.german.myPref",
					MODE_PRIVATE);
			prefsEditor = prefs.edit();

			RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_main_layout);

			wordInput = (EditText) findViewById(R.id.txt_word);
			phoneticInput = (EditText) findViewById(R.id.txt_phonetic);
			// Phonetic is the field marked required with an asterisk, and onBackPressed asks for
			// confirmation only when it holds text.
			phoneticInput.requestFocus();
			titleView = (TextView) findViewById(R.id.tv_title);
			rootInput = (EditText) findViewById(R.id.txt_root);
			renderingInput = (EditText) findViewById(R.id.txt_rendering);
			oppositeWordsInput = (EditText) findViewById(R.id.txt_opposite_words);
			similarWordsInput = (EditText) findViewById(R.id.txt_similar_words);
			usageInput = (EditText) findViewById(R.id.txt_usage);
			submitButton = (Button) findViewById(R.id.btn_submit);
			playToggle = (ToggleButton) findViewById(R.id.toggle_btn_play);
			playToggle.setText(labels.get("lblPlay"));
			recordToggle = (ToggleButton) findViewById(R.id.toggle_btn_record);
			recordToggle.setText(labels.get("lbleditWord/ContributeRecord"));
			submitButton.setTransformationMethod(null);
			resetButton = (Button) findViewById(R.id.btn_reset);
			resetButton.setTransformationMethod(null);
			recordToggle.setBackground(DrawableUtils.getDrawable(this, R.drawable.btn_record));
			playToggle.setBackground(DrawableUtils.getDrawable(this, R.drawable.btn_play));
			wordInput.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));
			renderingInput.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));
			usageInput.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));
			phoneticInput.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));
			rootInput.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));
			similarWordsInput.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));
			oppositeWordsInput.setBackground(DrawableUtils.getDrawable(this, R.drawable.bg_edittext));

			titleView.setText(labels.get("lblEditWordTitle"));
			phoneticInput.setHint(labels.get("lblPhonetic") + "*");
			rootInput.setHint(labels.get("lblContributeHintRoot"));
			oppositeWordsInput
					.setHint(labels.get("lblContributeHintOppositeWords"));
			similarWordsInput
					.setHint(labels.get("lblContributeHintSimilarWords"));
			usageInput.setHint(labels.get("lblContributeHintUsage"));
			DatabaseHelper mDatabase = DatabaseHelper.getInstance(this);
			String languageName = mDatabase.getLanguageName(AppUtils.targetLanguageId, AppUtils.targetLanguage);
			// The label's @ is replaced with the target language name: a label in @ and language
			// German give a hint like Rendering (in German).
			renderingInput
					.setHint(labels.get("lblRendering")
							+ " ("
							+ labels.get("lblEditWordShowTargetLang").replaceAll("@",
									languageName) + ")");
			recordToggle.setTextOn(labels.get("lblTurboPlayStop"));
			recordToggle.setTextOff(labels.get("lbleditWord/ContributeRecord"));
			playToggle.setTextOn(labels.get("lblTurboPlayStop"));
			playToggle.setTextOff(labels.get("lblPlay"));
			submitButton.setText(labels.get("lblEditWordSubmit"));
			resetButton.setText(labels.get("lblContributeReset"));
			String userId = null;
			// This local shadows the field of the same name, so the field is not updated here.
			n_2 currentUser = FirebaseAuth.getInstance().f;
 			// With no signed-in user the literal abcd is stored under user_id_for_contribute.
 			if(currentUser==null)
				userId = "abcd";
			else{
				userId = ((h0_2) FirebaseAuth.getInstance().f).b.r;
			}
			prefsEditor.putString("user_id_for_contribute",userId).apply();
  			if (recordFile == null){
			  playToggle.setEnabled(false);
			}
			else{
				playToggle.setEnabled(true);
			}
		
			Intent intent = getIntent();
			wordName = intent.getStringExtra("wordName");
			System.out.println("wordId" + intent.getStringExtra("wordSetId"));
			contributeData = new ContributionData();
			tableName = "ld_word";
			// Locale.ENGLISH keeps the yyyy-MM-dd HH:mm:ss digits ASCII whatever the device locale
			// is.
			SimpleDateFormat dateFormatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
			String missingWordDate = dateFormatter.format(new Date());
			System.out.println(" Auto complete : Table Name : "
					+ tableName);
			contributeData.tableName = tableName;
			System.out.println(" Auto complete : Date Time : "
					+ missingWordDate);
			contributeData.dateTime = missingWordDate;
			System.out.println(" Auto complete : App Name : "
					+ "Speak French");
			contributeData.appName = ("Speak French");
			System.out.println(" Auto complete : App Id : "
					+ "108");
			contributeData.appId = ("108");

			wordInput.setText(wordName);
			// Codes 0 to 3 tell the shared listener which button was pressed: play, record, reset
			// and submit.
			playToggle.setOnClickListener(new ContributeClickListener(
					EditWordDialog.this, 0));
			recordToggle.setOnClickListener(new ContributeClickListener(
					EditWordDialog.this, 1));
			resetButton.setOnClickListener(new ContributeClickListener(
					EditWordDialog.this, 2));
			submitButton.setOnClickListener(new ContributeClickListener(
					EditWordDialog.this, 3));
		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only results for request code 720 are handled; any other code does nothing here.
		if (requestCode == 720) {

			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				recordToggle.setBackgroundResource(R.drawable.btn_stop);
				// The toggle is set to stop first; if startRecording throws, it is put back to
				// record and unchecked.
				recordToggle.setChecked(true);
				try {
					startRecording();
				} catch (Exception e) {
					e.printStackTrace();
					recordToggle.setBackgroundResource(R.drawable.btn_record);
					recordToggle.setChecked(false);
				}

				// commit writes at once; the flag is stored even when starting the recording
				// failed.
				prefsEditor.putBoolean("first_time_audio_permission_granted",true).commit();
 			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					// On Q and later each denial raises a stored count: the first denial (0 to 1)
					// falls through to the permission alert, and from the second on a settings
					// dialog replaces it.
					int denyCount = prefs.getInt("location_pernission_deny_count", 0)+1;
					prefsEditor.putInt("location_pernission_deny_count",denyCount).apply();

					System.out.println("Contribute update : fragment : place : denied");
					recordToggle.setBackground(DrawableUtils.getDrawable(this, R.drawable.btn_record));
					recordToggle.setChecked(false);
					if (denyCount >= 2) {
						AlertDialog.Builder builder = new AlertDialog.Builder(this);

						TextView textView = new TextView(this);
						textView.setText(labels.get("lblPermissionRequired"));
						textView.setPadding(10, 10, 10,10);
						textView.setGravity(Gravity.CENTER);
						textView.setBackgroundColor(getResources().getColor(R.color.title_bg));
						textView.setTextColor(Color.WHITE);
						textView.setTextSize(20);

						builder.setCancelable(false)
								.setCustomTitle(textView)
								.setMessage(labels.get("msgNeedRecordPermission"))
								.setPositiveButton(labels.get("lblOpenSetting"), new EditWordDialogListener(this, 0))
								.setNegativeButton(labels.get("lblCancelAlert"), new EditWordDialogListener(this, 1));
						Dialog alertDialog = builder.show();

						// The dialog's buttons and message view exist only after show, so they are
						// looked up afterwards; a null transformation method keeps their labels
						// from being upper-cased.
						Button yes = alertDialog.findViewById(android.R.id.button1);
						yes.setTransformationMethod(null);
						Button no = alertDialog.findViewById(android.R.id.button2);
						no.setTransformationMethod(null);
						TextView msg = (TextView) alertDialog.findViewById(android.R.id.message);
						msg.setGravity(Gravity.CENTER);
						alertDialog.show();
						// Returning here skips showRecordPermissionAlert, so only the settings
						// dialog appears.
						return;
					}
				} else {
					recordToggle.setBackgroundResource(R.drawable.btn_record);
					recordToggle.setChecked(false);
				}
				showRecordPermissionAlert();
			}
		}
	}

	@Override
	public final void finish() {
		Intent fInt = new Intent();
		fInt.putExtra("exist_contribute_counter", this.contributeCounter);
		setResult(RESULT_OK, fInt);
		super.finish();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public final void onDestroy() {
		super.onDestroy();
		// A recording still running when the screen goes is released with it.
		if (recordState == 1 && recorder != null) {
			recorder.release();
		}
	}

	@Override
	public final void onBackPressed() {
		if(recordState==1){
			try {
				if (recorder != null) {
					try {
						// stop throws a RuntimeException when no valid audio was captured, so it
						// is caught and reset and release still run.
						recorder.stop();
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
					recorder.reset();
					recorder.release();
					recorder = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Both toggles are unchecked and their icons restored even when the screen stays open
		// after the dialog below.
		if (recordToggle.isChecked() || playToggle.isChecked()) {
			recordToggle.setChecked(false);
			playToggle.setChecked(false);
			playToggle.setBackgroundResource(R.drawable.btn_play);
			recordToggle.setBackgroundResource(R.drawable.btn_record);
		}
		// A filled phonetic field asks before leaving: yes goes to EditWordDialogListener code 2,
		// no to CancelClickListener code 2; an empty field leaves at once.
		if (phoneticInput.getText() != null
				&& phoneticInput.getText().length() > 0) {
			new AlertDialog.Builder(EditWordDialog.this)
					.setMessage(labels.get("msgExit"))
					.setPositiveButton(labels.get("lblYesAlert"),
							new EditWordDialogListener(this, 2))
					.setNegativeButton(labels.get("lblNoAlert"),
							new CancelClickListener(2)).setCancelable(false)
					.show();

		} else {
			super.onBackPressed();
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

}
