/*
 * Supplies the RxJava Scheduler returned by ChatPresenterModule.viewSubsScheduler. Unlike the
 * other chat factories, it needs no ChatFragment, only the module instance.
 */
package drug.vokrug.messaging.chat.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ChatPresenterModule_ViewSubsSchedulerFactory implements Factory<Scheduler> {
    private final ChatPresenterModule module;

    public ChatPresenterModule_ViewSubsSchedulerFactory(ChatPresenterModule module) {
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return provideInstance(module);
    }

    public static Scheduler provideInstance(ChatPresenterModule module) {
        // No provider is involved, so the result depends only on what the module method returns on
        // each call.
        return proxyViewSubsScheduler(module);
    }

    public static ChatPresenterModule_ViewSubsSchedulerFactory create(ChatPresenterModule module) {
        return new ChatPresenterModule_ViewSubsSchedulerFactory(module);
    }

    public static Scheduler proxyViewSubsScheduler(ChatPresenterModule instance) {
        // A null Scheduler from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.viewSubsScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
