/*
 * Inflates a ViewBinding for a component through reflection, so the component never names its
 * binding type directly. findViewBindingClass walks up the superclass chain to the first generic
 * superclass whose first type argument has a simple name ending in "Binding". inflateBinding then
 * calls that class's static inflate(LayoutInflater, ViewGroup, boolean) with attachToParent set to
 * false.
 */
package com.welsalia.base.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.io.InvalidClassException
import java.lang.reflect.ParameterizedType
import logging.AppLogger

fun <VB : ViewBinding> findViewBindingClass(javaClass: Class<Any>): Class<VB> {
    // 父类没有泛型参数时，到上一级父类查找
    if (javaClass.genericSuperclass !is ParameterizedType) {
        @Suppress("UNCHECKED_CAST")
        return findViewBindingClass<VB>(javaClass.superclass as Class<Any>)
    }

    return (javaClass.genericSuperclass as ParameterizedType).let { type ->

        // 获取第一个泛型，如果第一个泛型不是 ViewBinding 继续获取
        val actualTypeArguments = type.actualTypeArguments
        // Only the name suffix is checked. For a superclass BaseFragment<HomeBinding, X>,
        // HomeBinding is returned; any other first argument sends the search one level higher.
        if (actualTypeArguments.isNotEmpty() && actualTypeArguments[0].let { it as Class<Any> }.simpleName.endsWith(
                "Binding"
            )
        ) {
            @Suppress("UNCHECKED_CAST")
            type.actualTypeArguments[0] as Class<VB>
        } else {
            // 需要到下一级再获取
            if (javaClass.superclass == null) {
                throw InvalidClassException("The first generic type a class must be ViewBinding")
            }

            @Suppress("UNCHECKED_CAST")
            findViewBindingClass<VB>(javaClass.superclass as Class<Any>)
        }
    }
}

fun <VB : ViewBinding> inflateBinding(component: Any, inflater: LayoutInflater, container: ViewGroup?): VB {
    // ViewBinding 的 class 对象
    @Suppress("UNCHECKED_CAST")
    val tagetClass: Class<VB> = findViewBindingClass<VB>(component.javaClass as Class<Any>)

    val inflateMethod = tagetClass.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    )
    AppLogger.log("invokeInflate() called with: component = [$component], inflater = [$inflater], container = [$container], tagetClass = [$tagetClass]")
    @Suppress("UNCHECKED_CAST")
    return inflateMethod.invoke(tagetClass, inflater, container, false) as VB
}
