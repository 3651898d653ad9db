package ee.galrazo.app.android.infrastructure.retrofit;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

/**
 * Signals a retry five seconds after the first error. A second error ends the stream without an
 * error, so the callers' default values apply.
 */
class RetryFunction implements Function<Flowable<Throwable>, Publisher<Object>> {
	@Override
	public Publisher<Object> apply(@NonNull Flowable<Throwable> flowable) throws Exception {
		return flowable.take(2).flatMap(new Function<Throwable, Publisher<Object>>() {
			private int retries;

			@Override
			public Publisher<Object> apply(@NonNull Throwable throwable) throws Exception {
				if (retries++ > 0) {
					return Flowable.empty();
				}
				return Flowable.timer(5, TimeUnit.SECONDS)
					.cast(Object.class);
			}
		}).onBackpressureDrop();
	}
}
