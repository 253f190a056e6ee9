/*
 * Runs the OpenSessionTask kinds that act on messenger and call objects: relay login, relay list,
 * message resend, chat members, backup import, WebRTC renegotiation, audio endpoint choice and
 * video renderers. Each test builds its target with Robolectric or plain fakes. It then checks the
 * state or toast left after one synchronous run.
 */
package app.mediasession;

import static org.junit.Assert.*;

import android.net.Uri;
import app.fragments.*;
import app.routing.*;
import app.state.StateHelper;
import app.webrtc.*;
import chat.delta.rpc.Rpc;
import chat.delta.rpc.types.EnteredLoginParam;
import com.b44t.messenger.DcContext;
import coordinator.CallCoordinator;
import dialogs.SpinnerDialog;
import java.io.*;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import org.thoughtcrime.securesms.WelcomeActivity;
import org.thoughtcrime.securesms.relay.*;
import org.webrtc.*;

@RunWith(RobolectricTestRunner.class)
public class OpenSessionTaskCallsTest {
    DcContext dc = new DcContext();
    android.app.Application app = RuntimeEnvironment.getApplication();

    void run(Object a, Object b, Object c, int kind) {
        new OpenSessionTask(a, b, c, kind).run();
    }

    @Test
    public void relay() {
        EditRelayActivity a = Robolectric.setupActivity(EditRelayActivity.class);
        a.progressDialog = new SpinnerDialog(a, 0);
        EnteredLoginParam p = new EnteredLoginParam();
        StateHelper.get(a).enabled = true;
        // Kind 6 with no address shows an invalid-address toast and leaves the state disabled.
        run(a, "1", p, 6);
        assertFalse(StateHelper.get(a).enabled);
        assertEquals("Invalid address: null", ShadowToast.getTextOfLatestToast());
        p.addr = "me@x";
        run(a, "1", p, 6);
        // With an address set, the rpc config gains the 0:force_encryption key, the state is
        // enabled again and the activity finishes.
        assertTrue(a.rpc.config.containsKey("0:force_encryption") && StateHelper.get(a).enabled && a.isFinishing());
    }

    @Test
    public void relayList() {
        RelayListActivity a = Robolectric.setupActivity(RelayListActivity.class);
        // Kind 7 with a null list and query m leaves the adapter empty.
        run(a, null, "m", 7);
        assertEquals(0, a.adapter.getCount());
    }

    @Test
    public void resend() {
        dc.msgs.add(1);
        // Kind 14 resends message ids. 1 is known and 2 is not, so the last toast names 2.
        run(new ConversationActions(app), dc, new int[] {1, 2}, 14);
        assertEquals("Unknown message 2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void members() {
        ProfileFragment f = new ProfileFragment();
        f.dcContext = dc;
        dc.chats.put(0, new ArrayList<>(List.of(1, 2)));
        // Kind 15 removes 2 and 9 and adds 3 and null, taking chat 0 from 1, 2 to 1, 3. The absent
        // 9 and the null are skipped.
        run(f, List.of(2, 9), Arrays.asList(3, null), 15);
        assertArrayEquals(new int[] {1, 3}, dc.getChatContacts(0));
    }

    @Test
    public void backup() throws IOException {
        WelcomeActivity a = Robolectric.setupActivity(WelcomeActivity.class);
        a.progress = new SpinnerDialog(a, 0);
        StateHelper.get(a).enabled = true;
        // A missing file leaves the state enabled. A real temp file is imported, its path exists
        // and the state is disabled.
        run(a, null, Uri.parse("file:///no"), 16);
        assertTrue(StateHelper.get(a).enabled);
        run(a, null, Uri.fromFile(File.createTempFile("bak", "")), 16);
        assertTrue(new File(a.dcContext.imexPath).exists());
        assertFalse(StateHelper.get(a).enabled);
    }

    @Test
    public void renegotiate() {
        WebRtcClient callee = new WebRtcClient(false, new PeerConnection());
        // An incoming offer becomes the remote description, and an answer is queued as the first
        // outgoing description.
        run(new SignalingHandler(callee), "offer", "o", 17);
        assertEquals("o", callee.peerConnection.remoteDescription.description);
        assertEquals(SessionDescription.Type.ANSWER, callee.outgoing.get(0).type);
    }

    @Test
    public void endpoint() {
        CallCoordinator c = new CallCoordinator(app, new Rpc());
        AudioEndpoint e = new AudioEndpoint("S", true);
        // Kind 19 with a null endpoint leaves nothing selected. With e, which is in the offered
        // list, e is selected.
        run(c, null, new EndpointState(List.of(e)), 19);
        assertNull(c.selected);
        run(c, e, new EndpointState(List.of(e)), 19);
        assertSame(e, c.selected);
    }

    @Test
    public void renderers() {
        EglRenderer r = new EglRenderer();
        CountDownLatch latch = new CountDownLatch(2);
        // Kinds 20 and 21 each count the latch down once. Kind 22 writes the 2-byte buffer to the
        // stream.
        run(r, latch, null, 20);
        run(r, latch, null, 21);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        run(new VideoFileRenderer(out), new VideoFrame.I420Buffer(new byte[2]), new VideoFrame(), 22);
        assertEquals(0, latch.getCount());
        assertEquals(2, out.size());
    }
}
