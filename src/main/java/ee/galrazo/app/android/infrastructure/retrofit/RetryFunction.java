package ee.galrazo.app.android.infrastructure.retrofit;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

/**
 * Ignores the incoming errors. It emits a single signal after five seconds, then completes.
 */
class RetryFunction implements Function<Flowable<Throwable>, Publisher<Object>> {
	@Override
	public Publisher<Object> apply(@NonNull Flowable<Throwable> flowable) throws Exception {
		return Flowable.timer(5, TimeUnit.SECONDS)
			.cast(Object.class)
			.onBackpressureDrop();
	}
}
