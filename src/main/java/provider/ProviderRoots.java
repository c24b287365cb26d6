package provider;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Environment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * The roots a FileProvider authority shares, read from its android.support.FILE_PROVIDER_PATHS
 * meta-data: a is the authority, b maps each root's name to its canonical directory.
 */
public final class ProviderRoots {
	public final String a;
	public final HashMap b = new HashMap();

	public ProviderRoots(Context context, String authority) {
		a = authority;
		PackageManager packageManager = context.getPackageManager();
		ProviderInfo info = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
		if (info == null) {
			throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
		}
		XmlResourceParser in = info.loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS");
		if (in == null) {
			throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
		}
		try {
			int type;
			while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
				if (type != XmlPullParser.START_TAG) {
					continue;
				}
				String tag = in.getName();
				File target = null;
				if ("root-path".equals(tag)) {
					target = new File("/");
				} else if ("files-path".equals(tag)) {
					target = context.getFilesDir();
				} else if ("cache-path".equals(tag)) {
					target = context.getCacheDir();
				} else if ("external-path".equals(tag)) {
					target = Environment.getExternalStorageDirectory();
				} else if ("external-files-path".equals(tag)) {
					target = context.getExternalFilesDir(null);
				} else if ("external-cache-path".equals(tag)) {
					target = context.getExternalCacheDir();
				}
				if (target != null) {
					String path = in.getAttributeValue(null, "path");
					b.put(in.getAttributeValue(null, "name"), (path == null ? target : new File(target, path)).getCanonicalFile());
				}
			}
		} catch (IOException | XmlPullParserException e) {
			throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
		} finally {
			in.close();
		}
	}
}
