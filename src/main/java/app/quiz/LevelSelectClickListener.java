/*
 * Handles taps on child rows of an expandable level list. The group fixed at construction picks a
 * table that maps the tapped child index to a game id in the fragment's selectedGame, and
 * GameLevelActivity is then started with that id as the "selGame" extra. Before navigating, each
 * branch shows the fragment's loading view and sets GameActivity.pendingNavigation. About 1500 ms
 * later a posted runnable takes over: group 2 posts HideProgressRunnable, which hides the view and
 * clears the flag, and the other groups post a TaskRunner. Group 2 can show a download prompt
 * instead of navigating.
 */
package app.quiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.seltavik.ld.lang.activity.GameActivity;
import com.seltavik.ld.lang.activity.GameLevelActivity;
import com.seltavik.ld.lang.fragment.GamePhoneFragment;

import app.listeners.TaskRunner;
import app.logging.LogUtils;
import app.util.AppUtils;

public final class LevelSelectClickListener implements ExpandableListView.OnChildClickListener
{
	/**
	 * Selects the switch branch in onChildClick; any value other than 0 to 3 uses the default
	 * table.
	 */
	public final int group;
	public final GamePhoneFragment fragment;

	/**
	 * k is the group position and i the child position, per the listener contract; only i is read,
	 * because the group comes from the field. Returning true marks the tap as handled.
	 */
	@Override
	public final boolean onChildClick( ExpandableListView adapterView, View view, int k, int i, long l )
	{
		switch ( group )
		{
			default:
                fragment.loadingView.setVisibility( View.VISIBLE );
                ((GameActivity) fragment.getActivity()).pendingNavigation = true;

				// A child index with no mapping, here anything but 0 or 1, leaves selectedGame at
				// its previous value, and that id is the one sent.
				if ( i == 0 ) fragment.selectedGame = 5;
                else if ( i == 1 ) fragment.selectedGame = 6;

                Intent intent = new Intent( fragment.getActivity(), GameLevelActivity.class );
                intent.putExtra( "selGame", fragment.selectedGame );
                fragment.startActivity( intent );
                // Handler() binds to the calling thread's looper, which is the UI thread for a
                // click, so the runner runs there 1500 ms later; the int differs per group (10
                // here, then 9, 8 and 7).
                new Handler().postDelayed( new TaskRunner( this, 10 ), 1500 );

                return true;
			case 3:
                fragment.loadingView.setVisibility( View.VISIBLE );
                ((GameActivity) fragment.getActivity()).pendingNavigation = true;

                // Example: group 3, child 1 sets selectedGame to 5, so the intent carries
                // selGame=5.
                if ( i == 0 ) fragment.selectedGame = 8;
                else if ( i == 1 ) fragment.selectedGame = 5;
                else if ( i == 2 ) fragment.selectedGame = 6;

                intent = new Intent( fragment.getActivity(), GameLevelActivity.class );
                intent.putExtra( "selGame", fragment.selectedGame );
                fragment.startActivity( intent );
                new Handler().postDelayed( new TaskRunner( this, 9 ), 1500 );

                return true;
			case 2:
                fragment.loadingView.setVisibility( View.VISIBLE );
                ((GameActivity) fragment.getActivity()).pendingNavigation = true;

				if ( i == 0 ) fragment.selectedGame = 10;
                else if ( i == 1 ) fragment.selectedGame = 11;
                else if ( i == 2 ) fragment.selectedGame = 13;

                // r records which of four outcomes occurred and is handed to HideProgressRunnable;
                // the checks run in order, so a true "complete" preference wins over the rest.
                final int r;
                if ( fragment.preferences.getBoolean( "complete", false) )
                {
                    intent = new Intent( fragment.getActivity(), GameLevelActivity.class );
                    intent.putExtra( "selGame", fragment.selectedGame );
                    fragment.startActivity( intent );
                    
                    r = 0;
                }
                else if ( fragment.preferences.getBoolean( "image_dialog_counter", false) )
                {
                    intent = new Intent( fragment.getActivity(), GameLevelActivity.class );
                    intent.putExtra( "selGame", fragment.selectedGame );
                    fragment.startActivity( intent );

                    r = 1;
                }
                else if ( GamePhoneFragment.imagesReady && ( AppUtils.isNetworkAvailable( fragment.getActivity() ) || AppUtils.isNetworkAvailable( fragment.getActivity() ) ) )
                {
                	intent = new Intent( fragment.getActivity(), GameLevelActivity.class );
                	intent.putExtra( "selGame", fragment.selectedGame );
                	fragment.startActivity( intent );

                    // Reached only when neither preference is set, imagesReady is true and a
                    // network is reported available.
                    r = 2;
                }
                else
                {
                    // Otherwise a non-cancelable prompt replaces navigation; its OK and Cancel
                    // buttons get DownloadDialogListener actions 0 and 1, with texts looked up by
                    // key in the fragment's labels.
                    AlertDialog.Builder alertDialog1 = new AlertDialog.Builder( fragment.getActivity() );

                    alertDialog1.setMessage( fragment.labels.get( "lblDownloadImagesAlert" ) );
                    alertDialog1.setCancelable( false );
                    alertDialog1.setPositiveButton( fragment.labels.get( "lblOkAlert" ), new DownloadDialogListener( fragment, 0 ) );
                    alertDialog1.setNegativeButton( fragment.labels.get( "lblCancelAlert" ), new DownloadDialogListener( fragment, 1 ) );

                    Dialog LDAlertDialog = alertDialog1.show();
                    
                    // The message view is looked up only after show(), because the dialog's
                    // content exists once it is shown; its text is then centred.
                    TextView diaTitle = ((TextView) LDAlertDialog.findViewById( android.R.id.message ) );
                    diaTitle.setGravity( Gravity.CENTER );
                    LDAlertDialog.show();

                    r = 2;
                }
                // Posted for all four outcomes, so the loading view and pendingNavigation are
                // reset after 1500 ms whether or not an activity was started.
                new Handler().postDelayed( new HideProgressRunnable(this, r), 1500 );

                return true;
			case 1:
                fragment.loadingView.setVisibility( View.VISIBLE );
                ((GameActivity) fragment.getActivity()).pendingNavigation = true;

                // Group 1 matches group 0's table but adds a fourth row: child 3 maps to game 3.
                if ( i == 0 ) fragment.selectedGame = 0;
				else if ( i == 1 ) fragment.selectedGame = 4;
				else if ( i == 2 ) fragment.selectedGame = 12;
				else if ( i == 3 ) fragment.selectedGame = 3;

                intent = new Intent( fragment.getActivity(), GameLevelActivity.class );
                intent.putExtra( "selGame", fragment.selectedGame );
                fragment.startActivity( intent );
				new Handler().postDelayed( new TaskRunner( this, 8 ), 1500 );
                                
                LogUtils.appendIntAndPrint( new StringBuilder( "selgame :" ), fragment.selectedGame, System.out );
				return true;
			case 0:
                fragment.loadingView.setVisibility( View.VISIBLE );
                ((GameActivity) fragment.getActivity()).pendingNavigation = true;

                if ( i == 0 ) fragment.selectedGame = 0;
                else if ( i == 1 ) fragment.selectedGame = 4;
                else if ( i == 2 ) fragment.selectedGame = 12;

                intent = new Intent( fragment.getActivity(), GameLevelActivity.class );
                intent.putExtra( "selGame", fragment.selectedGame );
                fragment.startActivity( intent );
                new Handler().postDelayed( new TaskRunner( this, 7 ), 1500 );

                LogUtils.appendIntAndPrint( new StringBuilder( "selgame :" ), fragment.selectedGame, System.out );
                return true;
		}
	}

    /**
     * Creates the listener for one list group; i becomes group and so fixes which id table is
     * used.
     */
    public LevelSelectClickListener( GamePhoneFragment fragment, int i )
    {
        group = i;
        this.fragment = fragment;
    }
}
