/*
 * Builds view models for a ViewModelProvider. Each InitializerEntry in data becomes a lifecycle
 * ViewModelInitializer, and InitializerViewModelFactory then picks the initializer whose class
 * matches the requested one. data must be set before create is called, since create reads
 * data.length straight away.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactory;
import androidx.lifecycle.viewmodel.ViewModelInitializer;

import kotlin.jvm.JvmClassMappingKt;

/**
 * MainActivity's view-model factory (tag 27): lifecycle's InitializerViewModelFactory over the
 * initializers in data.
 */
public final class InitializerList implements ViewModelProvider.Factory {
    public final int tag;
    public InitializerEntry[] data;

    public InitializerList(int tag, boolean unused) {
        this.tag = tag;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        ViewModelInitializer[] initializers = new ViewModelInitializer[data.length];
        for (int i = 0; i < data.length; i++) {
            // The entry's Kotlin class reference is turned into its Java class and paired with the
            // entry's creation function.
            initializers[i] = new ViewModelInitializer(JvmClassMappingKt.getJavaClass(data[i].clazz.type), data[i].element);
        }
        return new InitializerViewModelFactory(initializers).create(modelClass, extras);
    }
}
