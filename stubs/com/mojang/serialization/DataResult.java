// Stand-in for DataFixerUpper's DataResult: a value or an error's message. In the game Mojang's library provides it.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public class DataResult<R> {

    private final R value;
    private final Supplier<String> message;

    private DataResult(R value, Supplier<String> message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message);
    }

    public Optional<R> result() {
        return message == null ? Optional.ofNullable(value) : Optional.empty();
    }

    public Optional<PartialResult<R>> error() {
        return Optional.ofNullable(message).map(m -> new PartialResult<>(m.get()));
    }

    public <U> DataResult<U> map(Function<? super R, ? extends U> function) {
        return message == null ? success(function.apply(value)) : error(message);
    }

    /**
     * This stub holds only the message, while the library's PartialResult also carries an optional
     * partial value.
     */
    public record PartialResult<R>(String message) {
    }
}
