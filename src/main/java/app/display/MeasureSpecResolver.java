/*
 * Resolves a view's size from the size part of each measure spec and ignores the spec's mode.
 */
package app.display;

import android.view.View;

public class MeasureSpecResolver implements SizeResolver{

	@Override
	public Size resolveSize(int widthMeasureSpec, int heightMeasureSpec) {
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		int height = View.MeasureSpec.getSize(heightMeasureSpec);
		return new Size(width, height);
	}

}
