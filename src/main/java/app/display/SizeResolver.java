package app.display;

/**
 * Turns view measure specs into a width and height.
 */
public interface SizeResolver {

	/**
	 * Resolve the size of a view.
	 * @param widthMeasureSpec Width measure spec
	 * @param heightMeasureSpec Height measure spec
	 * @return Resolved width and height
	 */
	public Size resolveSize(int widthMeasureSpec, int heightMeasureSpec);
	
	/**
	 * Class representing a 2D size.
	 */
	class Size {
		
		/**
		 * Initialize this size.
		 * @param w Width
		 * @param h Height
		 */
		public Size(int w, int h) {
			this.width = w;
			this.height = h;
		}
		
		public final int width;
		public final int height;
		
	}

}
