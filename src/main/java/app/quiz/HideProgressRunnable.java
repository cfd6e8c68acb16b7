/*
 * Undoes the loading state that a level-list tap sets up: run hides the owner fragment's loading
 * view and clears the hosting GameActivity's pendingNavigation flag. The action value is stored,
 * but every value, including 0 and 1, takes the same path.
 */
package app.quiz;

import android.util.Log;
import android.view.View;

import com.seltavik.ld.lang.activity.GameActivity;

public final class HideProgressRunnable implements Runnable
{
	@Override
    public final void run() 
	{
		switch ( action )
		{
			default:
				Log.d( "Handler", "Running Handler" );

                // The fragment must still be attached here: getActivity() returns null after
                // detach, and the field write on it would then throw.
                owner.fragment.loadingView.setVisibility( View.GONE );
                ((GameActivity) owner.fragment.getActivity()).pendingNavigation = false;

				break;
			case 0:
				Log.d( "Handler", "Running Handler" );

				owner.fragment.loadingView.setVisibility( View.GONE );
				((GameActivity) owner.fragment.getActivity()).pendingNavigation = false;

				break;
			case 1:
				Log.d( "Handler", "Running Handler" );

				owner.fragment.loadingView.setVisibility( View.GONE );
				((GameActivity) owner.fragment.getActivity()).pendingNavigation = false;

				break;
		}
    }

	public final int action;
	public final LevelSelectClickListener owner;
	public HideProgressRunnable( LevelSelectClickListener listener, int i )
	{
		action = i;
		owner = listener;
	}

}
