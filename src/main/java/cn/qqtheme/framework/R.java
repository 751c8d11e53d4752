package cn.qqtheme.framework;

public final class R {

	public static final class drawable {
		public static final int color_picker_cursor_bottom = 2131165294;
		public static final int color_picker_cursor_top = 2131165295;

		public static final int file_picker_file = 2131165302;
		public static final int file_picker_folder = 2131165303;
		public static final int file_picker_home = 2131165304;
		public static final int file_picker_updir = 2131165305;

		private drawable() {
		}
	}

	public static final class style {
		public static final int Animation_Popup = 2131689479;

		private style() {
		}
	}

	private R() {

	}
}
