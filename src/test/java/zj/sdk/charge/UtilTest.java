/*
 * Checks Util's config parsing and its file helpers. configRules goes through getfeeIdFromXml,
 * which writes ZJSDK's static fields, and then reads those fields back. Some cases first set a
 * field to a known value, so the test can tell whether the parse changed it.
 */
package zj.sdk.charge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zj.sdk.ZJSDK;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void configRules() {
		Context context = RuntimeEnvironment.getApplication();
		// A byte order mark at the start must not stop the value from being read.
		Util.getfeeIdFromXml(context, "\uFEFF<config><APPID>after a BOM</APPID></config>");
		assertEquals("after a BOM", ZJSDK.APPID);

		ZJSDK.useDX = true;
		// useDX starts out true, so "yes" must not switch it off, while 0 switches China Unicom's
		// billing off.
		Util.getfeeIdFromXml(context, "<config><Operators_dx>yes</Operators_dx><Operators_lt>0</Operators_lt></config>");
		assertTrue(ZJSDK.useDX);
		assertFalse(ZJSDK.useLT);

		ZJSDK.DX_CPID = 5;
		// A dxcpid that is not a number leaves DX_CPID at 5, and the APPID after it is still read,
		// so one bad value does not end the parse.
		Util.getfeeIdFromXml(context, "<config><dxcpid>abc</dxcpid><APPID>parsed on</APPID></config>");
		assertEquals(5, ZJSDK.DX_CPID);
		assertEquals("parsed on", ZJSDK.APPID);
	}

	@Test
	public void files() throws Exception {
		File file = folder.newFile("a.xml");
		Files.write(file.toPath(), new byte[] { 1, 2, 3 });
		File link = new File(folder.getRoot(), "link.xml");
		Files.createSymbolicLink(link.toPath(), file.toPath());

		// isSymblic must tell the link apart from the file it points to, and readWholeFile must
		// return the written bytes unchanged.
		assertTrue(Util.isSymblic(link));
		assertFalse(Util.isSymblic(file));
		assertArrayEquals(new byte[] { 1, 2, 3 }, Util.readWholeFile(file.getPath()));
	}
}
