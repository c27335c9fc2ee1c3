#!/bin/bash
# Android steps of the Maven build (pom.xml runs them; no Android SDK, no Gradle):
#   android.sh resources MANIFEST  unzip the AARs of target/aar into target/classes, link the app's
#                                  and the AARs' resources with Debian's aapt into target/resources.ap_
#                                  and compile the libraries' R classes (target/generated-sources/r)
#   android.sh test-aars           unzip the AARs of target/test-aar into target/test-classes
#   android.sh kotlin main|test CLASSPATH
#                                  kotlinc (with parcelize) over src/main/java + stubs/ (or src/test/java;
#                                  .java files are read as sources too) into target/classes-kotlin (or
#                                  test-classes-kotlin), then copied into target/classes (test-classes)
# Run from the project root.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# The AARs' res go to aapt after the app's, dependents before their dependencies.
RES_ORDER="pictureselector BaseRecyclerViewAdapterHelper qmui zxing-lite camera-view camera-lifecycle
  camera-camera2 camera-core immersionbar x refresh-layout-kernel glide flexbox alipaysdk-android material
  constraintlayout viewpager2 appcompat appcompat-resources recyclerview swiperefreshlayout
  coordinatorlayout cardview transition fragment activity core room-runtime room-ktx sqlite-framework sqlite
  lifecycle-runtime lifecycle-viewmodel savedstate annotation-experimental"

unzip_classes() {  # $1 = unzipped AAR dir, $2 = class dir
  local jar
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  return 0
}

resources() {
  local manifest=$1
  # (target/classes is made anew: it gets the libraries' classes here, then Kotlin's and javac's)
  rm -rf $T/classes $T/aar-unzipped $T/aar-res $T/app-res-gen $T/assets $T/generated-sources/r $T/resources.ap_
  mkdir -p $T/aar-unzipped $T/aar-res $T/assets $T/generated-sources/r $T/classes

  local aar name
  for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    name=${name%-*}   # drop the version
    if [ "$name" = refresh-layout-kernel ]; then
      # served only as old support-library bytecode: rewrite it to AndroidX names
      java -cp "$T/tools/*" build/Jetify.java "$aar" $T/aar-unzipped/jetified.aar
      aar=$T/aar-unzipped/jetified.aar
    fi
    unzip -q -o "$aar" -d $T/aar-unzipped/$name
    unzip_classes $T/aar-unzipped/$name $T/classes
    [ -d $T/aar-unzipped/$name/assets ] && cp -r $T/aar-unzipped/$name/assets/. $T/assets/
    if [ -n "$(ls -A $T/aar-unzipped/$name/res 2>/dev/null)" ]; then
      fix_res $T/aar-unzipped/$name/res $T/aar-res/$name
    fi
  done

  # The app's R.java keeps its ids: pin them with a generated public.xml (+ id declarations).
  local app_res=()
  [ -d src/main/res ] && app_res=(-S src/main/res)
  java build/PublicXml.java src/main/java/com/drasalio/zhineng/R.java $T/app-res-gen/res \
    src/main/res $T/aar-res/*

  local libs=() packages=() n
  for n in $RES_ORDER; do
    [ -d $T/aar-res/$n ] && libs+=("$n")
  done
  for n in $(ls $T/aar-res); do
    [[ " ${libs[*]} " == *" $n "* ]] || libs+=("$n")
  done
  local lib_res=()
  for n in "${libs[@]}"; do
    lib_res+=(-S $T/aar-res/$n)
    packages+=("$(grep -o 'package="[^"]*"' $T/aar-unzipped/$n/AndroidManifest.xml | head -1 | cut -d'"' -f2)")
  done
  [ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/

  local extra
  extra=$(IFS=:; echo "${packages[*]}")
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" \
    -S $T/app-res-gen/res "${app_res[@]}" "${lib_res[@]}" -A $T/assets -I $FRAMEWORK \
    -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
  # the app's own R is the one in src/main/java; the libraries' R classes are compiled here, so
  # that kotlinc finds them too
  rm -f $T/generated-sources/r/com/drasalio/zhineng/R.java
  find $T/generated-sources/r -name R.java > $T/r-sources.txt
  javac -nowarn -encoding UTF-8 -d $T/classes @$T/r-sources.txt
}

# Copy of an AAR's res with the three things aapt1 rejects rewritten.
fix_res() {  # $1 = AAR res dir, $2 = copy
  cp -r "$1" "$2"
  local f
  for f in "$2"/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -i -E -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' "$f"
  done
  # ids used as @id/x before the @+id/x that creates them: declare every @+id of the library
  mkdir -p "$2/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$2" || true; } | sort -u | sed -E 's|@\+id/(.*)|    <item type="id" name="\1"/>|'
    echo '</resources>'; } > "$2/values/aapt1_ids.xml"
}

test_aars() {
  local aar
  rm -rf $T/test-classes; mkdir -p $T/test-classes
  for aar in $T/test-aar/*.aar; do
    rm -rf $T/test-aar/unzipped && unzip -q -o "$aar" -d $T/test-aar/unzipped
    unzip_classes $T/test-aar/unzipped $T/test-classes
  done
  rm -rf $T/test-aar/unzipped
}

kotlin() {  # $1 = main or test, $2 = class path
  local out dest src friends=()
  if [ "$1" = main ]; then
    out=$T/classes-kotlin; dest=$T/classes; src=(src/main/java stubs)
  else
    out=$T/test-classes-kotlin; dest=$T/test-classes; src=(src/test/java)
    # -Xskip-metadata-version-check: Robolectric brings jars built by a newer Kotlin
    friends=(-Xfriend-paths=$T/classes-kotlin -Xskip-metadata-version-check)
  fi
  local dirs=() d
  for d in "${src[@]}"; do [ -d "$d" ] && dirs+=("$d"); done
  if [ ${#dirs[@]} -eq 0 ] || [ -z "$(find "${dirs[@]}" -name '*.kt' | head -1)" ]; then
    echo "kotlinc: no Kotlin sources in ${src[*]}"; return 0
  fi
  rm -rf "$out"; mkdir -p "$out" "$dest"
  java -Xmx3g -Xss8m -XX:+UseParallelGC -cp "$T/tools/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -d "$out" -classpath "$2" -module-name "zhineng-$1" -jvm-target 17 -no-stdlib -no-reflect -nowarn "${friends[@]}" \
    -Xplugin=$T/tools/kotlin-parcelize-compiler.jar -Xnullability-annotations=@android.annotation:warn \
    "${dirs[@]}"
  # a folder of its own for kotlinc's output, then into the class dir where javac and the tests find it
  cp -r "$out"/. "$dest"/
}

"$@"
