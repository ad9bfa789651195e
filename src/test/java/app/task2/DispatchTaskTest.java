package app.task2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.holder.ChannelHolder;
import app.holder.TaggedHolder;
import app.platform.ResponseHandle;
import b1.o_2;
import binary.ByteReply;
import callbacks.MessageCallbacks;
import channel.BinaryMessenger;
import channel.MethodChannel;
import channel.MethodCodec;

import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {

    @Test
    public void rtspRequestFromTheServerIsAnsweredWith405() {
        List<List> sent = new ArrayList<>();
        o_2 session = new o_2();
        session.c = "agent/1";
        session.k = "s1";
        session.i = new o_2.Channel() {
            @Override
            public void b(List lines) {
                sent.add(lines);
            }
        };
        TaggedHolder sender = new TaggedHolder(5, null, null, 11);
        sender.extra = session;
        session.sender = sender;
        MessageCallbacks callbacks = new MessageCallbacks();
        callbacks.owner = session;

        new DispatchTask(callbacks, ImmutableList.of("OPTIONS rtsp://host/a RTSP/1.0", "CSeq: 7", "", ""), 15).run();

        assertEquals(List.of(List.of("RTSP/1.0 405 Method Not Allowed", "CSeq: 7", "User-Agent: agent/1", "Session: s1", "", "")), sent);
        // The sender's next CSeq moves past the server's.
        assertEquals(8, sender.mode);
    }

    @Test
    public void resultIsHandedToTheWrappedHandleOnTheMainThread() {
        MethodChannel channel = new MethodChannel(new BinaryMessenger(), "test");
        channel.codec = new MethodCodec() {
            @Override
            public ByteBuffer encodeSuccess(Object result) {
                return ByteBuffer.wrap(("ok:" + result).getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public ByteBuffer encodeError(String errorCode, String errorMessage, Object errorDetails) {
                return ByteBuffer.wrap(("error:" + errorCode).getBytes(StandardCharsets.UTF_8));
            }
        };
        ChannelHolder holder = new ChannelHolder();
        holder.channel = channel;
        ByteBuffer[] reply = new ByteBuffer[1];
        ResponseHandle main = new ResponseHandle(new ResponseHandle(holder, (ByteReply) r -> reply[0] = r, 1));

        main.success("v");
        assertNull(reply[0]);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ok:v", StandardCharsets.UTF_8.decode(reply[0]).toString());
    }
}
