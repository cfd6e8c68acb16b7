/*
 * Click handler for PitchControl's turbo-play controls. Kinds 0 to 2 show a help label from
 * owner.labels. Kind 3 toggles the repeat setting and its two icons. Kinds 4 to 7 call selectLevel
 * with 1 to 4, and any other value calls it with 5.
 */
package app.listeners;

import android.view.View;

import com.seltavik.ld.lang.french.R;

import app.util.AppUtils;
import app.util.PitchSettings;
import gc.u_2;

public final class TurboPlayClickListener implements View.OnClickListener {

	public final int kind;

	public final PitchControl owner;

	public TurboPlayClickListener(PitchControl owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {

		String message;
		switch (kind) {
		case 0: {
			// The label is cast to String, so a missing key hands null to showMessage.
			message = (String) owner.labels.get("lblTurboPlayRepeat");
			AppUtils.showMessage(owner.context, message);
			break;
		}
		case 1: {
			message = (String) owner.labels.get("lblTurboPlayRepeatTime");
			AppUtils.showMessage(owner.context, message);
			break;
		}
		case 2: {
			message = (String) owner.labels.get("lblPitch");
			AppUtils.showMessage(owner.context, message);
			break;
		}
		case 3: {
			// Both repeat images always get the same icon, and the stored flag becomes the inverse
			// of the old one: with repeat on, both images switch to btn_repeat_off and false is
			// stored.
			boolean repeatOn = ((PitchSettings) owner.settings).repeatEnabled;
			boolean curVal;
			if (repeatOn) {
				owner.repeatImage.setImageDrawable(u_2.p(owner.context.getBaseContext(), R.drawable.btn_repeat_off));

				owner.repeatImageAlt.setImageDrawable(u_2.p(owner.context.getBaseContext(), R.drawable.btn_repeat_off));
				curVal = false;
			} else {
				owner.repeatImage.setImageDrawable(u_2.p(owner.context.getBaseContext(), R.drawable.btn_repeat_on));

				owner.repeatImageAlt.setImageDrawable(u_2.p(owner.context.getBaseContext(), R.drawable.btn_repeat_on));
				curVal = true;
			}
			((PitchSettings) owner.settings).repeatEnabled = curVal;
			break;
		}
		case 4: {
			owner.selectLevel(1);
			break;
		}
		case 5: {
			owner.selectLevel(2);
			break;
		}
		case 6: {
			owner.selectLevel(3);
			break;
		}
		case 7: {
			owner.selectLevel(4);
			break;
		}
		// Any kind of 8 or more, or a negative kind, ends here and selects level 5.
		default:{
			owner.selectLevel(5);
			break;
		}
		}
	}
}
