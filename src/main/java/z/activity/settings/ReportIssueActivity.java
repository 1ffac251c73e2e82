/*
 * Screen for writing an issue report with a title and details, optionally attaching a picked item,
 * and handing the finished report to another app through an intent. onCreate binds the views,
 * reads prefill extras and seeds both fields from the launching intent. launchFilePicker starts a
 * pick with request code 123; onActivityResult matches that code, stores attachmentUri and shows a
 * display name from resolveAttachment. onSubmitClick validates both fields, assembles the body
 * with buildReportText plus extra lines, starts the send intent and then clears the form,
 * including attachmentUri. Every literal string is produced by decode from the shared ENCODED
 * table.
 */
package z.activity.settings;

import app.panel.AdCallbackTask;
import app.ui.click.ClickDispatcher;

import R8.AttachmentInfo;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;

import app.text.AppendUtils;

import app.text.StringFormatter;

import views.ViewFinder;

import app.GameModeSettings;

import crash.CrashReporter;

import appbar.ToolbarBinding;

public class ReportIssueActivity extends AppCompatActivity{

	public static final int NONE = 0;

    // Encoded strings, each decoded by XOR with its own key
    private static final short[] ENCODED={3159,942,929,932,941,2969,2965,2964,2958,2975,2964,2958,1261,1238,1243,1217,1218,1246,1235,1227,1261,1244,1235,1247,1239,2442,2470,2492,2479,2480,2250,2245,2255,2265,2244,2242,2255,2181,2242,2245,2271,2254,2245,2271,2181,2250,2248,2271,2242,2244,2245,2181,2299,2274,2280,2272,2301,2268,2195,2258,2243,2243,2195,2258,2245,2258,2266,2271,2258,2257,2271,2262,2195,2247,2268,2195,2243,2266,2256,2264,2195,2266,2270,2258,2260,2262,2240,2039,2008,1942,2003,1988,1988,2009,1988,1942,2009,2005,2005,1987,1988,1988,2003,2002,1942,1985,2014,2015,2010,2003,1942,2010,2007,1987,2008,2005,2014,2015,2008,2001,1942,2011,2003,2002,2015,2007,1942,1990,2015,2005,2013,2003,1988,564,513,534,521,525,535,535,525,523,522,580,525,535,535,529,513,606,580,529,522,517,518,520,513,580,528,523,580,517,519,519,513,535,535,580,521,513,512,525,517,1903,1870,1793,1856,1873,1873,1793,1863,1870,1876,1871,1861,1793,1877,1870,1793,1865,1856,1871,1861,1869,1860,1793,1864,1868,1856,1862,1860,1793,1873,1864,1858,1866,1864,1871,1862,3093,3087,3118,3101,3080,3097,863,856,845,862,863,669,640,669,645,652,297,296,318,302,306,278,268,268,278,273,280,351,269,282,270,266,278,269,282,283,351,265,278,282,264,351,264,278,267,279,351,310,315,325,351,285,274,280,270,275,277,280,338,277,274,264,281,274,264,338,285,287,264,277,275,274,338,298,309,313,299,3063,3051,3051,3055,3052,2981,2992,2992,3051,2993,3058,3066,2992,2996,3015,2994,2982,3049,3013,2987,3036,3026,3065,3026,2987,3046,3025,3019,3067,3059,3291,3278,3289,3270,3266,3288,3288,3266,3268,3269,3311,3266,3269,3278,3279,3309,3268,3289,3316,1588,1544,1537,1541,1559,1537,1604,1538,1549,1544,1544,1604,1549,1546,1604,1541,1544,1544,1604,1558,1537,1557,1553,1549,1558,1537,1536,1604,1538,1549,1537,1544,1536,1559,2809,2806,2812,2794,2807,2801,2812,2742,2801,2806,2796,2813,2806,2796,2742,2809,2811,2796,2801,2807,2806,2742,2763,2781,2774,2780,2764,2775,3007,2990,2995,3007,3044,3003,2983,2986,2978,2981,2145,2157,2149,2144,2168,2147,2102,2315,2314,2329,2318,2326,2330,2307,2318,2317,2332,2351,2312,2306,2318,2310,2307,2369,2316,2304,2306,1847,1848,1842,1828,1849,1855,1842,1912,1855,1848,1826,1843,1848,1826,1912,1843,1838,1826,1828,1847,1912,1811,1819,1815,1823,1818,2257,2270,2260,2242,2271,2265,2260,2206,2265,2270,2244,2261,2270,2244,2206,2261,2248,2244,2242,2257,2206,2275,2277,2290,2298,2293,2291,2276,1179,772,798,782,784,783,784,782,787,844,861,783,777,779,820,892,863,842,842,859,844,839,798,881,846,842,855,851,855,836,863,842,855,849,848,772,798,770,809,806,805,811,802,803,1074,1055,1029,1047,1044,1050,1043,1042,3037,2249,2249,2052,2059,2049,2071,2058,2060,2049,2123,2060,2059,2065,2048,2059,2065,2123,2048,2077,2065,2071,2052,2123,2097,2080,2109,2097,2444,2435,2441,2463,2434,2436,2441,2499,2436,2435,2457,2440,2435,2457,2499,2440,2453,2457,2463,2444,2499,2494,2489,2495,2472,2476,2464,1129,1109,1112,1103,1112,1053,1108,1102,1053,1107,1106,1053,1112,1104,1116,1108,1105,1053,1118,1105,1108,1112,1107,1097,1053,1108,1107,1102,1097,1116,1105,1105,1112,1113,1043};

    /**
     * Reads l entries starting at index o and XORs each with key, so each string is one contiguous
     * slice of ENCODED. For example, decode(209, 6, 3196) uses ENCODED[209] to ENCODED[214], and
     * the next call in onCreate starts at 215, right where that slice ends.
     */
    private static String decode(int o,int l,int key){
        StringBuilder sb=new StringBuilder();
        for(int i=0;i<l;i++){
            sb.append((char)(ENCODED[o+i]^key));
        }
        return sb.toString();
    }

	
	public TextInputEditText titleInput, detailsInput;
	public TextView statusView;
	public Uri attachmentUri;
	public GameModeSettings settingsStore;
	public boolean shouldPrefill = false;
	public boolean sending;
	public int prefillValue = 0;

    /**
     * The launcher is registered in a field initializer, so registration happens during
     * construction. AndroidX requires registration before the activity reaches STARTED, and this
     * placement meets that rule.
     */
    public final ActivityResultLauncher filePickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new AdCallbackTask(this, 21));
	
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		settingsStore = GameModeSettings.getInstance();

		// Inflate the layout and bind its views, remembering the first missing id
		var root = getLayoutInflater().inflate(2131558439, null, false);
		// missingId always holds the id currently being looked up. If any lookup returns null, the
		// exception below names the view that was not found.
		int missingId = 2131361919;
		var toolbarView = ViewFinder.findChildViewById(root, 2131361919);
		if (toolbarView != null) {
			var toolbar = ToolbarBinding.bind(toolbarView);
			missingId = 2131361999;
			var attach = (MaterialButton) ViewFinder.findChildViewById(root, 2131361999);
			if (attach != null) {
				missingId = 2131362000;
				if ((Button) ViewFinder.findChildViewById(root, 2131362000) != null) {
					missingId = 2131362206;
					var details = (TextInputEditText) ViewFinder.findChildViewById(root, 2131362206);
					if (details != null) {
						missingId = 2131362207;
						var title = (TextInputEditText) ViewFinder.findChildViewById(root, 2131362207);
						if (title != null) {
							missingId = 2131363075;
							var status = (TextView) ViewFinder.findChildViewById(root, 2131363075);
							if (status != null) {
								// The content view and the fields are set only after all six views
								// are found, so a partial layout never becomes visible.
								setContentView((LinearLayout) root); // Set the root view as content

								setSupportActionBar((MaterialToolbar) toolbar.root);

								if (getSupportActionBar() != null) {
									getSupportActionBar().setDisplayHomeAsUpEnabled(true);
									getSupportActionBar().setHomeAsUpIndicator(2131231091);
								}

								titleInput = title;
								detailsInput = details;
								statusView = status;

								// Get extras from intent
								if (shouldPrefill = getIntent().getBooleanExtra(decode(209, 6, 3196), false)) {
									prefillValue = getIntent().getIntExtra(decode(215, 5, 812), 0);
								}

								attach.setOnClickListener(new ClickDispatcher(this, 5));

								Intent intent = getIntent();
								if (intent != null) {
									titleInput.setText(intent.getStringExtra(decode(220, 5, 745)));
									detailsInput.setText(intent.getStringExtra(decode(225, 4, 333)));
								}
								return;
							}
						}
					}
				}
			}
		}
		String resourceName = root.getResources().getResourceName(missingId);
		// This line is reached only when a lookup fails. The message is an encoded prefix followed
		// by the resource name of missingId.
		throw new NullPointerException(decode(229, 31, 383).concat(resourceName));
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(2131689475, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The home (up) item closes this screen. The other item opens the URI decoded from slice
		// 286..315, using a new task.
		if (item.getItemId() == android.R.id.home) {
			finish();
		} else if (item.getItemId() == 2131362752) {
			try {
				startActivity(new Intent(decode(260, 26, 380), Uri.parse(decode(286, 30, 2975))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			} catch (ActivityNotFoundException e) {
				// If no app can handle the view intent, the error is reported and
				// PrivacyPolicyActivity opens instead.
				CrashReporter.getInstance().report(e);
				startActivity(new Intent(this, PrivacyPolicyActivity.class));
			}
		}
		// The super result is returned for every item, including the two handled here.
		return super.onOptionsItemSelected(item);
	}
	
	public final void launchFilePicker() {
		try {
			// Pick a file to attach
			var i = new Intent(decode(30, 26, 2219), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			
			// Check if there's any app that can handle this intent
			if (i.resolveActivity(getPackageManager()) != null) {
				// Request code 123 must match the check in onActivityResult, or the picked result
				// is ignored.
				startActivityForResult(i, 123);
			} else {
				// When resolveActivity finds no handler, a toast is shown and no activity is
				// started.
				Toast.makeText(this, decode(56, 31, 2227), Toast.LENGTH_SHORT).show();
			}
		} catch (ActivityNotFoundException e) {
			CrashReporter.getInstance().report(e);
			e.printStackTrace();
			Toast.makeText(this, decode(173, 36, 1825), Toast.LENGTH_SHORT).show();
		} catch (SecurityException e) {
			CrashReporter.getInstance().report(e);
			e.printStackTrace();
			Toast.makeText(this, decode(133, 40, 612), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			CrashReporter.getInstance().report(e);
			e.printStackTrace();
			// Capture other unexpected errors
			Toast.makeText(this, decode(87, 46, 1974), Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public final void onActivityResult(int r, int c, Intent d){
		super.onActivityResult(r, c, d);
		// Only results for request 123 that the user confirmed and that carry data are handled.
		if(r==123&&c==RESULT_OK&&d!=null){
			if(d.getClipData()!=null){
				ClipData cb=d.getClipData();
				// With several items, each one overwrites attachmentUri and the status text, so
				// both end up showing the last item.
				for(int i=0;i<cb.getItemCount();i++){
					String path=resolveAttachment(attachmentUri=cb.getItemAt(i).getUri()).path;
					statusView.setText(getString(2131951685)+path);
					statusView.setVisibility(View.VISIBLE);
				}
			}else{
				String path=resolveAttachment(attachmentUri=d.getData()).path;
				statusView.setText(getString(2131951685)+path);
				statusView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Returns null for a null uri. Otherwise it returns a new AttachmentInfo, whose path is filled
	 * only for the two schemes checked below.
	 */
	public final AttachmentInfo resolveAttachment(Uri uri) {
		AttachmentInfo info = null;
		
		if (uri != null) {
			info = new AttachmentInfo();
			
			// The decoded constant is the receiver of equals, so a URI with a null scheme simply
			// fails both tests instead of throwing.
			if (decode(1, 4, 968).equals(uri.getScheme())) {
				var file = new File(uri.getPath());
				
				// For this scheme, the name is the last segment of the URI path.
				info.path = file.getName();
				
				file.length();
			} else if (decode(5, 7, 3066).equals(uri.getScheme())) {
				// Query content resolver for file metadata
				Cursor cursor = getContentResolver().query(uri, null, null, null, null);
				try {
				if (cursor != null && cursor.moveToFirst()) {
					int nameIndex = cursor.getColumnIndex(decode(12, 13, 1202));
					int sizeIndex = cursor.getColumnIndex(decode(25, 5, 2517));
					
					info.path = cursor.getString(nameIndex);
					
					cursor.getLong(sizeIndex);
				}
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
			}
		}
		
		return info;
	}
	
	/**
	 * The text is built as: string resource, deviceInfo, separator, string resource, buildInfo,
	 * separator, string resource. The whole buffer is then passed to AppendUtils.joinWith with
	 * SettingsHelper's newline and the same one-character separator.
	 */
	public final String buildReportText() {
		StringBuilder buffer = new StringBuilder();
		
		buffer.append(getString(2131951801));
		buffer.append(ReportHelpers.deviceInfo());
		String separator = decode(0, 1, 3165);
		buffer.append(separator);
		
		buffer.append(getString(2131951667));
		buffer.append(ReportHelpers.buildInfo());
		buffer.append(separator);
		
		buffer.append(getString(2131951988));
		
		return AppendUtils.joinWith(buffer, SettingsHelper.getNewline(), separator);
	}
	
	public void onSubmitClick(View v) {
		String titleVal = titleInput.getText().toString().trim();
		String detailsVal = detailsInput.getText().toString().trim();
		
		// Passing null clears an error left by an earlier attempt, so each field's error always
		// reflects the current input.
		titleInput.setError(titleVal.isEmpty() ? getString(2131952301) : null);
		detailsInput.setError(detailsVal.isEmpty() ? getString(2131951798) : null);
		
		// The toast appears if either field is empty after trimming, and nothing is sent in that
		// case.
		if (detailsVal.isEmpty() || titleVal.isEmpty()) {
			Toast.makeText(this, decode(335, 34, 1636), Toast.LENGTH_SHORT).show();
		}
		
		if (titleVal.isEmpty() || detailsVal.isEmpty()) {
		} else {

			buildReportText();

			getString(2131951800);
			boolean hasAttachment = attachmentUri != null;
			// The action, MIME type, data URI, recipient array, and subject extra (set to the
			// title) all come from encoded slices.
			var intent = new Intent(decode(369, 28, 2712))
					.setType(decode(397, 10, 3019))
					.setData(Uri.parse(decode(407, 7, 2060)))
					.putExtra(decode(434, 26, 1878), new String[] { decode(414, 20, 2415) })
					.putExtra(decode(460, 28, 2224), titleVal);

			// The body is built in this order: string resource, separator, report text, separator,
			// tail, a two-character encoded joiner, and then the user's details.
			StringBuilder builder = new StringBuilder();
			builder.append(getString(2131951799));
			String separator = decode(488, 1, 1169);
			builder.append(separator);
			builder.append(buildReportText());
			builder.append(separator);
			StringBuilder tail = new StringBuilder();
			tail.append(getString(2131951674));
			tail.append(decode(489, 36, 830));
			// The boolean result chooses between two encoded words: slice 525..531 when true, and
			// slice 532..539 when false.
			tail.append(com.google.android.play.core.appupdate.b_2.isBatteryOptimized(this) ? decode(525, 7, 839) : decode(532, 8, 1142));
			tail.append(separator);
			boolean debugBuild = ReportHelpers.isDebugBuild(this);
			String empty = "";
			var relVersionName = empty;
			// The version name, with a one-character encoded prefix, is added only when
			// isDebugBuild returns true; otherwise an empty string is appended.
			if (debugBuild) {
				relVersionName = new StringBuilder(decode(540, 1, 2991))
						.append(SettingsHelper.getVersionName(this)).toString();
			}
			tail.append(relVersionName);
			builder.append(tail.toString());
			builder.append(decode(541, 2, 2243));
			builder.append(detailsVal);
			intent.putExtra(decode(543, 25, 2149), builder.toString());
			
			// Besides the attachment extra, the read-permission flag is added so the receiving app
			// can open this content URI.
			if (hasAttachment) {
				intent.putExtra(decode(568, 27, 2541), attachmentUri);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
			
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				CrashReporter.getInstance().report(e);
				Toast.makeText(this, decode(595, 35, 1085), Toast.LENGTH_SHORT).show();
			}
			
			// Clear the form
			titleInput.setText(empty);
			detailsInput.setText(empty);
			statusView.setText(empty);
			attachmentUri = null;
		}
	}
	

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		// Only request code 2 is handled here. A granted first result opens the picker through
		// SettingsHelper.
		if (requestCode == 2) {
			// An empty grantResults array counts as a denial.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				SettingsHelper.launchFilePicker(this);
			} else {
				GameModeSettings settings = settingsStore;
				ReportHelpers.ensureLoaded(settings);
				String suffix = StringFormatter.format(14);
				// On denial, the settings are loaded first. Then a key made of an encoded prefix
				// and StringFormatter.format(14) is stored as true.
				String settingKey = decode(316, 19, 3243).concat(suffix);
				settings.editor.putBoolean(settingKey, true).apply();
			}
		}
	}
}
