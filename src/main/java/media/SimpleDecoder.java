/*
 * Runs a buffered decoder with a fixed pool of input and output buffers, shared under lock between
 * the caller and a DecodeThread started in the constructor. The caller takes one input buffer with
 * dequeueInputBuffer, fills it and hands it back with queueInputBuffer. decodeNext waits until an
 * input is queued and an output is free, decodes outside the lock and queues the output. The
 * caller takes that output with dequeueOutputBuffer and returns it through releaseOutputBuffer.
 * decoderType 0 decodes frames through a DecoderFactory and type 1 decodes bitmaps through an
 * ImageDecoder. A decode failure is kept in pendingError and rethrown on the caller's next dequeue
 * or queue call.
 */
package media;

import playback.PlaybackException;

import app.gallery.ImageDecoder;

import decoding.DecodeException;
import decoding.DecodedFrame;
import decoding.DecoderFactory;
import decoding.DecoderInputBuffer;
import decoding.DecoderOutputBuffer;
import decoding.SimpleDecoderBase;

import codec.DecodeThread;
import codec.DecoderCallbacks;
import codec.DecoderInput;
import codec.DecoderOutput;

import bitmaps.ByteDecodeException;
import bitmaps.ByteOutputBuffer;

import util.Assertions;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public final class SimpleDecoder implements SimpleDecoderBase, DecoderCallbacks {
    /**
     * Count of free input buffers, which sit in inputBuffers below this index and are used as a
     * stack. Example: with two buffers, the first dequeue takes index 1 and leaves the count at 1.
     */
    public int availableInputCount;
    /**
     * Free outputs follow the same stack rule in outputBuffers.
     */
    public int availableOutputCount;
    public final DecodeThread decodeThread;
    public Object decoder;
    public int decoderType;
    /**
     * Set by flush, then read and cleared by decodeNext. decodeNext resets the decoder on its next
     * input and drops any output it finishes while the flag is set.
     */
    public boolean flushing;
    /**
     * The one input buffer the caller holds between dequeueInputBuffer and queueInputBuffer, or
     * null.
     */
    public DecoderInput inputBuffer;
    public final DecoderInput[] inputBuffers;
    public final Object lock = new Object();
    public final ArrayDeque queuedInputs = new ArrayDeque();
    public final ArrayDeque queuedOutputs = new ArrayDeque();
    public final DecoderOutput[] outputBuffers;
    public PlaybackException pendingError;
    public boolean released;
    /**
     * Inputs timed before this are marked to be skipped. -9223372036854775807 means no seek
     * position.
     */
    public long seekPositionUs;

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public SimpleDecoder(DecoderFactory decoderFactory) {
        // Two input and two output slots. The private constructor fills both pools and starts the
        // decode thread before the lines below run.
        this(0, new DecoderInputBuffer[2], new DecoderOutputBuffer[2]);
        this.seekPositionUs = -9223372036854775807L;
        int count = this.availableInputCount;
        DecoderInput[] decoderInputs = this.inputBuffers;
        // Every input must still be free, since each buffer in the pool gets at least 1024 bytes
        // of capacity.
        Assertions.checkState(count == decoderInputs.length);
        for (DecoderInput decoderInput : decoderInputs) {
            decoderInput.ensureCapacity(1024);
        }
        this.decoder = decoderFactory;
    }

    /**
     * Only the array lengths matter, since every slot is replaced with a new buffer. The arrays
     * must therefore accept DecoderInputBuffer and DecoderOutputBuffer elements.
     */
    public SimpleDecoder(DecoderInput[] decoderInputs, DecoderOutput[] decoderOutputs) {
        this(0, decoderInputs, decoderOutputs);
    }

    // the decoder type must be set before the buffers are created
    private SimpleDecoder(int decoderType, DecoderInput[] decoderInputs, DecoderOutput[] decoderOutputs) {
        this.decoderType = decoderType;
        this.seekPositionUs = -9223372036854775807L;
        this.inputBuffers = decoderInputs;
        this.availableInputCount = decoderInputs.length;
        for (int i = 0; i < this.availableInputCount; i++) {
            DecoderInput[] inputs = this.inputBuffers;
            DecoderInput decoderInput = null;
            switch (this.decoderType) {
                case 0:
                    decoderInput = new DecoderInputBuffer(1);
                    break;
                default:
                    decoderInput = new DecoderInput(1);
                    break;
            }
            inputs[i] = decoderInput;
        }
        this.outputBuffers = decoderOutputs;
        this.availableOutputCount = decoderOutputs.length;
        for (int i2 = 0; i2 < this.availableOutputCount; i2++) {
            DecoderOutput[] outputs = this.outputBuffers;
            DecoderOutput decoderOutput = null;
            switch (this.decoderType) {
                case 0:
                    decoderOutput = new DecoderOutputBuffer(this);
                    break;
                default:
                    decoderOutput = new ByteOutputBuffer(this);
                    break;
            }
            outputs[i2] = decoderOutput;
        }
        DecodeThread decodeThread = new DecodeThread(this);
        this.decodeThread = decodeThread;
        decodeThread.start();
    }

    public SimpleDecoder(ImageDecoder imageDecoder) {
        // One input and one output slot, so decodeNext waits for that output to come back before
        // it takes the next image.
        this(1, new DecoderInput[1], new ByteOutputBuffer[1]);
        this.seekPositionUs = -9223372036854775807L;
        this.decoder = imageDecoder;
    }

    /**
     * Hands out the top free input buffer and records it as held. It returns null, and records
     * null, when none is free.
     */
    @Override
    public final Object dequeueInputBuffer() {
        DecoderInput decoderInput;
        synchronized (this.lock) {
            PlaybackException playbackException = this.pendingError;
            if (playbackException != null) {
                // Once decodeNext has stored an error, each dequeue and queue call rethrows it
                // unchecked through sneakyThrow.
                throw sneakyThrow(playbackException);
            }
            // Only one input buffer may be held at a time. It must be queued or flushed before the
            // next dequeue.
            Assertions.checkState(this.inputBuffer == null);
            int count = this.availableInputCount;
            if (count == 0) {
                decoderInput = null;
            } else {
                count--;
                this.availableInputCount = count;
                decoderInput = this.inputBuffers[count];
            }
            this.inputBuffer = decoderInput;
        }
        return decoderInput;
    }

    @Override
    public final DecoderOutput dequeueOutputBuffer() {
        synchronized (this.lock) {
            PlaybackException playbackException = this.pendingError;
            if (playbackException != null) {
                throw sneakyThrow(playbackException);
            }
            if (!this.queuedOutputs.isEmpty()) {
                // Outputs come back in the order they were queued. null means none is ready yet.
                return (DecoderOutput) this.queuedOutputs.removeFirst();
            }
        }
        return null;
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            // decodeNext reads this flag to reset the decoder on its next input and to drop any
            // output it finishes meanwhile.
            this.flushing = true;
            DecoderInput decoderInput = this.inputBuffer;
            // The held input and all queued inputs are cleared and pushed back onto the free
            // stack. An input being decoded right now is not among them; decodeNext returns it
            // itself.
            if (decoderInput != null) {
                decoderInput.clear();
                int i = this.availableInputCount;
                this.availableInputCount = i + 1;
                this.inputBuffers[i] = decoderInput;
                this.inputBuffer = null;
            }
            while (!this.queuedInputs.isEmpty()) {
                DecoderInput decoderInput2 = (DecoderInput) this.queuedInputs.removeFirst();
                decoderInput2.clear();
                int i2 = this.availableInputCount;
                this.availableInputCount = i2 + 1;
                this.inputBuffers[i2] = decoderInput2;
            }
            // Queued outputs are released rather than handed out, since they come from input
            // queued before the flush.
            while (!this.queuedOutputs.isEmpty()) {
                ((DecoderOutput) this.queuedOutputs.removeFirst()).release();
            }
        }
    }

    @Override
    public final void queueInput(DecoderInputBuffer decoderInputBuffer) {
        queueInputBuffer(decoderInputBuffer);
    }

    @Override
    public final void release() {
        synchronized (this.lock) {
            this.released = true;
            // Wakes decodeNext if it is waiting, so it sees released and returns false. join then
            // waits for the decode thread to end.
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag, since catching InterruptedException clears it.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public final void setSeekPosition(long positionUs) {
        synchronized (this.lock) {
            // The seek position may change only while no input is held or queued, or once flush
            // has run.
            Assertions.checkState(this.availableInputCount == this.inputBuffers.length || this.flushing);
            this.seekPositionUs = positionUs;
        }
    }

    @Override
    public void onSeek(long positionUs) {
    }

    /**
     * Processes one queued input. Returns false when released or when decoding fails, and true
     * after the input is handled.
     */
    public final boolean decodeNext() throws InterruptedException {
        DecoderInput decoderInput;
        DecoderOutput decoderOutput;
        boolean resetDecoder;
        PlaybackException error;
        synchronized (this.lock) {
            // The condition is rechecked after each wake, so a notify with no work to do, or a
            // spurious wake-up, just waits again.
            while (!this.released && (this.queuedInputs.isEmpty() || this.availableOutputCount <= 0)) {
                this.lock.wait();
            }
            if (this.released) {
                // Returns false on release even if inputs are still queued.
                return false;
            }
            decoderInput = (DecoderInput) this.queuedInputs.removeFirst();
            int i = this.availableOutputCount - 1;
            this.availableOutputCount = i;
            decoderOutput = this.outputBuffers[i];
            // The flush flag is consumed here, so only the first input after a flush asks decode
            // to reset.
            resetDecoder = this.flushing;
            this.flushing = false;
        }
        // An input carrying flag 4 is not decoded; the output only receives the same flag.
        if (decoderInput.hasFlag(4)) {
            decoderOutput.addFlag(4);
        } else {
            decoderOutput.timeUs = decoderInput.timeUs;
            if (decoderInput.hasFlag(134217728)) {
                decoderOutput.addFlag(134217728);
            }
            long timeUs = decoderInput.timeUs;
            boolean isAtOrAfterSeek = true;
            synchronized (this.lock) {
                long seekUs = this.seekPositionUs;
                // Example: a seek position of 1,000,000 and an input at 900,000 mark the output to
                // be skipped. An unset seek position never marks.
                if (seekUs != -9223372036854775807L && timeUs < seekUs) {
                    isAtOrAfterSeek = false;
                }
            }
            if (!isAtOrAfterSeek) {
                decoderOutput.shouldBeSkipped = true;
            }
            // Decoding runs outside the lock so the caller's calls are not blocked. Runtime
            // failures and OutOfMemoryError become a type-specific decode exception.
            try {
                error = decode(decoderInput, decoderOutput, resetDecoder);
            } catch (RuntimeException e) {
                error = createDecodeException(e);
            } catch (OutOfMemoryError e2) {
                error = createDecodeException(e2);
            }
            if (error != null) {
                // The error is published for the caller's next call, and false is returned at
                // once.
                synchronized (this.lock) {
                    this.pendingError = error;
                }
                return false;
            }
        }
        synchronized (this.lock) {
            // Output finished after a flush began, or still marked to be skipped, is released
            // instead of queued. The input buffer always goes back onto the free stack.
            if (this.flushing) {
                decoderOutput.release();
            } else if (decoderOutput.shouldBeSkipped) {
                decoderOutput.release();
            } else {
                this.queuedOutputs.addLast(decoderOutput);
            }
            decoderInput.clear();
            int i2 = this.availableInputCount;
            this.availableInputCount = i2 + 1;
            this.inputBuffers[i2] = decoderInput;
        }
        return true;
    }

    /**
     * Queues the held input for decoding and clears the held slot, so another input can be
     * dequeued.
     */
    public final void queueInputBuffer(DecoderInput input) {
        synchronized (this.lock) {
            PlaybackException pendingError = this.pendingError;
            if (pendingError != null) {
                throw sneakyThrow(pendingError);
            }
            // Only the buffer handed out by dequeueInputBuffer may be queued; any other fails the
            // argument check.
            Assertions.checkArgument(input == this.inputBuffer);
            this.queuedInputs.addLast(input);
            // Wakes decodeNext only when it has both an input and a free output to work with.
            if (!this.queuedInputs.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
            this.inputBuffer = null;
        }
    }

    /**
     * Clears the buffer and pushes it back onto the free output stack. A waiting decodeNext is
     * woken if a queued input was only short of an output.
     */
    public final void releaseOutputBuffer(DecoderOutput buffer) {
        synchronized (this.lock) {
            buffer.clear();
            DecoderOutput[] decoderOutputs = this.outputBuffers;
            int i = this.availableOutputCount;
            this.availableOutputCount = i + 1;
            decoderOutputs[i] = buffer;
            if (!this.queuedInputs.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
        }
    }

    public final PlaybackException createDecodeException(Throwable cause) {
        switch (this.decoderType) {
            case 0:
                return new DecodeException("Unexpected decode error", cause);
            default:
                return new ByteDecodeException("Unexpected decode error", cause);
        }
    }

    /**
     * Decodes one input into the given output and returns a failure as a value instead of
     * throwing; null means success. resetDecoder is true for the first input after a flush.
     */
    public final PlaybackException decode(DecoderInput input, DecoderOutput output, boolean resetDecoder) {
        switch (this.decoderType) {
            case 0:
                DecoderInputBuffer decoderInputBuffer = (DecoderInputBuffer) input;
                DecoderOutputBuffer decoderOutputBuffer = (DecoderOutputBuffer) output;
                try {
                    // lets the catch below compile
                    if (false) {
                        throw (DecodeException) null;
                    }
                    ByteBuffer data = decoderInputBuffer.data;
                    // getClass() throws NullPointerException if data is null.
                    data.getClass();
                    // The backing array and limit are passed on as they are; position and
                    // arrayOffset are not read on this path.
                    byte[] bytes = data.array();
                    int limit = data.limit();
                    DecoderFactory decoderFactory = (DecoderFactory) this.decoder;
                    if (resetDecoder) {
                        decoderFactory.reset();
                    }
                    DecodedFrame decodedFrame = decoderFactory.decodeFrame(0, limit, bytes);
                    long timeUs = decoderInputBuffer.timeUs;
                    long outputTimeUs = decoderInputBuffer.outputTimeUs;
                    decoderOutputBuffer.timeUs = timeUs;
                    decoderOutputBuffer.frame = decodedFrame;
                    // Long.MAX_VALUE in outputTimeUs is treated as unset, so the output time falls
                    // back to timeUs.
                    if (outputTimeUs == Long.MAX_VALUE) {
                        outputTimeUs = timeUs;
                    }
                    decoderOutputBuffer.outputTimeUs = outputTimeUs;
                    decoderOutputBuffer.shouldBeSkipped = false;
                    return null;
                } catch (DecodeException e) {
                    return e;
                }
            default:
                ByteOutputBuffer byteOutputBuffer = (ByteOutputBuffer) output;
                try {
                    ByteBuffer data = input.data;
                    data.getClass();
                    // The image path needs a heap buffer whose data starts at array index 0, since
                    // the array is passed on directly along with remaining().
                    Assertions.checkState(data.hasArray());
                    Assertions.checkArgument(data.arrayOffset() == 0);
                    ImageDecoder imageDecoder = (ImageDecoder) this.decoder;
                    byte[] bytes = data.array();
                    int remaining = data.remaining();
                    imageDecoder.getClass();
                    byteOutputBuffer.bitmap = ImageDecoder.decodeBitmap(remaining, bytes);
                    byteOutputBuffer.timeUs = input.timeUs;
                    return null;
                } catch (ByteDecodeException e2) {
                    return e2;
                }
        }
    }
}
