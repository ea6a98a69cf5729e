package mango.voice.recorder;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import obretra.voice.noisecancellation.ForwardRealToComplex;

import unnamed.RecordingBufferWriter;
import unnamed.RecordingCreator;

/**
 * One recording: a saved row, or a capture from the microphone into the temp file. Action() is its
 * state: 0 warming up, 1 paused, 2 recording, 3 stopped, 4 skipping silence, 5 error. Each change
 * of state, and each captured buffer, is posted to the listener.
 */
public class Recording implements Parcelable {

	public static final Parcelable.Creator<Recording> CREATOR = new RecordingCreator();

	/**
	 * The level is measured over this many reads after the first, a quarter second each.
	 */
	private static final int AVERAGE_WINDOW = 1;
	private static final int SPECTRUM_SIZE = 512;

	private long recorderID = -1;
	private String path;
	private String title;
	private int sampleRate;
	private volatile long size;
	private int format;
	private long timeStamp;
	private String uri;
	private volatile int action = 3;
	private int error;

	private Context context;
	private RecorderListener listener;
	private AudioRecord audioRecord;
	private FileOutputStream outputStream;
	private String tempPath;
	private Thread captureThread;
	private volatile boolean recording;
	private volatile boolean paused;
	private volatile boolean skipping;
	private int bufferSize;
	private int fftSize;
	private int offset;
	private int bufferPosition;
	private short[][] buffers;
	private volatile short[] latestSamples;
	private volatile int noiseThreshold;
	private double levelSum;
	private int levelCount;

	public Recording(Context context, int sampleRate) {
		this.context = context;
		this.sampleRate = sampleRate;
		this.noiseThreshold = PreferenceManager.getDefaultSharedPreferences(context).getInt(
				"noise_thresh_hold", Constants.NOISE_THRESH_HOLD_VALUE);
	}

	public Recording(Cursor cursor) {
		recorderID = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
		path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
		title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
		sampleRate = cursor.getInt(cursor.getColumnIndexOrThrow("sample_rate"));
		size = cursor.getLong(cursor.getColumnIndexOrThrow("size"));
		format = cursor.getInt(cursor.getColumnIndexOrThrow("format"));
		timeStamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
		uri = cursor.getString(cursor.getColumnIndexOrThrow("media"));
	}

	public Recording(Parcel in) {
		recorderID = in.readLong();
		path = in.readString();
		title = in.readString();
		sampleRate = in.readInt();
		size = in.readLong();
		format = in.readInt();
		timeStamp = in.readLong();
		uri = in.readString();
		action = in.readInt();
		error = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(recorderID);
		dest.writeString(path);
		dest.writeString(title);
		dest.writeInt(sampleRate);
		dest.writeLong(size);
		dest.writeInt(format);
		dest.writeLong(timeStamp);
		dest.writeString(uri);
		dest.writeInt(action);
		dest.writeInt(error);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Opens the microphone and the temp file in the recording folder, then starts the capture
	 * thread. A sample rate that is refused ends in the error state.
	 */
	public void Start() {
		File folder = new File(PreferenceManager.getDefaultSharedPreferences(context).getString(
				"recording_path", Constants.AUDIO_RECORDER_FOLDER));
		folder.mkdirs();
		tempPath = new File(folder, Constants.AUDIO_RECORDER_TEMP_FILE).getPath();
		size = 0;
		SetAction(0);
		// A quarter second a buffer, and the microphone keeps a second, well over the 200 ms the
		// capture thread waits after each full buffer.
		fftSize = sampleRate / 4;
		buffers = new short[2][fftSize];
		int minBufferSize = AudioRecord.getMinBufferSize(sampleRate,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		if (minBufferSize <= 0) {
			Error(AudioRecord.ERROR_BAD_VALUE);
			return;
		}
		bufferSize = Math.max(minBufferSize, sampleRate * 2);
		try {
			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
					AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		} catch (IllegalArgumentException e) {
			Error(AudioRecord.ERROR_BAD_VALUE);
			return;
		}
		try {
			outputStream = new FileOutputStream(tempPath);
		} catch (IOException e) {
			Error(0);
			return;
		}
		recording = true;
		// An AudioRecord that did not initialise is reported by the capture thread as error 0.
		if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED)
			audioRecord.startRecording();
		captureThread = new RecordingBufferWriter(this);
		captureThread.start();
	}

	public void Pause() {
		paused = true;
		SetAction(1);
	}

	public void Resume() {
		paused = false;
		skipping = false;
		SetAction(2);
	}

	/**
	 * Ends the capture. The microphone and the temp file are released here once the capture thread
	 * is gone, or by that thread itself, whose finally calls Stop again.
	 */
	public void Stop() {
		recording = false;
		if (captureThread == null || !captureThread.isAlive()
				|| Thread.currentThread() == captureThread)
			release();
		SetAction(3);
	}

	/**
	 * Stops, then writes the temp file's samples as recording_path/title.wav.
	 */
	public void Save() {
		Stop();
		try {
			if (captureThread != null)
				captureThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		File temp = new File(tempPath);
		File wav = new File(PreferenceManager.getDefaultSharedPreferences(context).getString(
				"recording_path", Constants.AUDIO_RECORDER_FOLDER), title + ".wav");
		try {
			writeWav(temp, wav);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		temp.delete();
		path = wav.getPath();
		size = wav.length();
		format = 0;
		timeStamp = System.currentTimeMillis();
		post();
	}

	private void writeWav(File temp, File wav) throws IOException {
		int dataLength = (int) temp.length();
		int blockAlign = Constants.RECORDING_CHANNELS * Constants.RECORDING_BITS_PER_SAMPLE / 8;
		ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
		header.put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVEfmt ".getBytes())
				.putInt(16).putShort((short) 1).putShort((short) Constants.RECORDING_CHANNELS)
				.putInt(sampleRate).putInt(sampleRate * blockAlign).putShort((short) blockAlign)
				.putShort((short) Constants.RECORDING_BITS_PER_SAMPLE)
				.put("data".getBytes()).putInt(dataLength);
		try (FileInputStream in = new FileInputStream(temp);
				FileOutputStream out = new FileOutputStream(wav)) {
			out.write(header.array());
			byte[] chunk = new byte[8192];
			int read;
			while ((read = in.read(chunk)) > 0)
				out.write(chunk, 0, read);
		}
	}

	/**
	 * Records the error code and moves to state 5. Code 0 is the device; any other code means
	 * the sample rate was refused.
	 */
	public void Error(int code) {
		recording = false;
		release();
		error = code;
		SetAction(5);
	}

	private synchronized void release() {
		if (audioRecord != null) {
			if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)
				audioRecord.stop();
			audioRecord.release();
			audioRecord = null;
		}
		if (outputStream != null) {
			try {
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			outputStream = null;
		}
	}

	/**
	 * Appends the buffer to the temp file as 16-bit little-endian samples and keeps it for the
	 * spectrum.
	 */
	public static void processAudio(Recording recording, short[] buffer) throws IOException {
		ByteBuffer bytes = ByteBuffer.allocate(buffer.length * 2).order(ByteOrder.LITTLE_ENDIAN);
		bytes.asShortBuffer().put(buffer);
		recording.outputStream.write(bytes.array());
		recording.size += bytes.capacity();
		recording.latestSamples = buffer.clone();
		if (recording.action == 0)
			recording.action = 2;
		recording.post();
	}

	/**
	 * Measures the level over the averaging window, on SpectrumView's scale: percent of height =
	 * (log10(rms) / 6 + 1) x 100, rms a fraction of full scale. While skip_silence is on, a window
	 * under the threshold starts skipping and a louder one ends it.
	 */
	public void ParseDecibel(short[] buffer, int block) {
		if (block == 0) {
			levelSum = 0;
			levelCount = 0;
		}
		for (short sample : buffer)
			levelSum += (double) sample * sample;
		levelCount += buffer.length;
		if (block < AVERAGE_WINDOW)
			return;
		double level = (Math.log10(Math.sqrt(levelSum / levelCount) / 32768) / 6 + 1) * 100;
		boolean skip = level < noiseThreshold && PreferenceManager.getDefaultSharedPreferences(
				context).getBoolean("skip_silence", false);
		if (skip != skipping) {
			skipping = skip;
			SetAction(skip ? 4 : 2);
		}
	}

	public void ApplyNoiseThreshold(int threshold) {
		noiseThreshold = threshold;
	}

	/**
	 * Magnitudes of the newest samples, scaled to plus or minus 1, for SpectrumView; null before
	 * any audio.
	 */
	public float[] GetAudio() {
		short[] samples = latestSamples;
		if (samples == null)
			return null;
		int length = Math.min(SPECTRUM_SIZE, samples.length);
		double[] input = new double[length];
		for (int i = 0; i < length; i++)
			input[i] = samples[samples.length - length + i] / 32768.0;
		double[] magnitudes = new double[length];
		ForwardRealToComplex.transform(input, new double[length], new double[length],
				new double[length], magnitudes, 0, 0, 1);
		float[] audio = new float[length];
		for (int i = 0; i < length; i++)
			audio[i] = (float) magnitudes[i];
		return audio;
	}

	private void SetAction(int action) {
		if (this.action != action) {
			this.action = action;
			post();
		}
	}

	private void post() {
		if (listener != null) {
			try {
				listener.PostRecording(this);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	public int Action() {
		return action;
	}

	public int GetError() {
		return error;
	}

	public void SetContext(Context context) {
		this.context = context;
	}

	public void SetRecorderListener(RecorderListener listener) {
		this.listener = listener;
	}

	public long GetRecorderID() {
		return recorderID;
	}

	public void SetRecorderID(long id) {
		this.recorderID = id;
	}

	public String GetPath() {
		return path;
	}

	public void SetPath(String path) {
		this.path = path;
	}

	public String GetTitle() {
		return title;
	}

	public void SetTitle(String title) {
		this.title = title;
	}

	public int GetSampleRate() {
		return sampleRate;
	}

	public long GetSize() {
		return size;
	}

	public void SetSize(long size) {
		this.size = size;
	}

	public int GetFormat() {
		return format;
	}

	public void SetFormat(int format) {
		this.format = format;
	}

	public long GetTimeStamp() {
		return timeStamp;
	}

	public String GetUri() {
		return uri;
	}

	public void SetUri(String uri) {
		this.uri = uri;
	}

	// Accessors for the capture threads outside this class

	public static AudioRecord getAudioRecord(Recording recording) {
		return recording.audioRecord;
	}

	public static boolean isRecording(Recording recording) {
		return recording.recording;
	}

	public static void setRecording(Recording recording, boolean on) {
		recording.recording = on;
	}

	public static boolean isPaused(Recording recording) {
		return recording.paused;
	}

	public static boolean isSkipping(Recording recording) {
		return recording.skipping;
	}

	public static int getFftSize(Recording recording) {
		return recording.fftSize;
	}

	public static int getBufferSize(Recording recording) {
		return recording.bufferSize;
	}

	public static short[][] getBuffers(Recording recording) {
		return recording.buffers;
	}

	public static int getOffset(Recording recording) {
		return recording.offset;
	}

	public static void setOffset(Recording recording, int offset) {
		recording.offset = offset;
	}

	public static int getBufferPosition(Recording recording) {
		return recording.bufferPosition;
	}

	public static void setBufferPosition(Recording recording, int position) {
		recording.bufferPosition = position;
	}

	public static int getAverageWindow(Recording recording) {
		return AVERAGE_WINDOW;
	}

	public static String getTempPath(Recording recording) {
		return recording.tempPath;
	}

	public static FileOutputStream getOutputStream(Recording recording) {
		return recording.outputStream;
	}

	public static void setOutputStream(Recording recording, FileOutputStream stream) {
		recording.outputStream = stream;
	}

	public static void setFileSize(Recording recording, long size) {
		recording.size = size;
	}
}
